/*
 * Wraps a single hash as a command's arguments. Decoding reads one M_Hash, encoding checks the tag
 * and writes it, and printout shows it under .willid. A null willid is rejected with
 * MarshallTypeError at encode time rather than being written in some empty form.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_ExecuteSEEWill
public class M_Cmd_Args_ExecuteSEEWill extends M_Cmd_Args implements Marshallable {

    public M_Hash willid;

    public M_Cmd_Args_ExecuteSEEWill (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	willid = new M_Hash(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	// Accepts -1 from the untagged overload, or exactly 0xbd; any other tag, such as 0x12, fails
	// before anything is written.
	if (__lt != -1 && __lt != 0xbd)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_ExecuteSEEWill"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == willid)
	    throw new MarshallTypeError ("Field willid of M_Cmd_Args_ExecuteSEEWill"
		    +" must not be null");
	willid.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".willid");
	willid.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	// No encoding exists for a null instance of this class, so this hook throws instead.
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_ExecuteSEEWill () { }
    public M_Cmd_Args_ExecuteSEEWill (M_Hash willid) {
	this();
	this.willid = willid;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_ExecuteSEEWill
