/*
 * Wraps one key identifier as a command's arguments: it is decoded with M_KeyID's reader and
 * encoded after a tag check. A null key is not an error here. Both marshall and printout hand it
 * to M_KeyID's static null hooks, so M_KeyID decides how it is represented.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_Export
public class M_Cmd_Args_Export extends M_Cmd_Args implements Marshallable {

    public M_KeyID key;

    public M_Cmd_Args_Export (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	key = new M_KeyID(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	// Only tag 0x12 or the untagged -1 is accepted; a mismatch throws before the key is touched.
	if (__lt != -1 && __lt != 0x12)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_Export"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == key)
	    M_KeyID.marshallNull (mctx);
	else
	    key.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".key");
	if (null == key)
	    M_KeyID.printoutNull (pctx);
	else
	    key.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_Export () { }
    public M_Cmd_Args_Export (M_KeyID key) {
	this();
	this.key = key;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_Export
