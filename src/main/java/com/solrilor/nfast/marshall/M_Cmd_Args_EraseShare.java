/*
 * Holds a physical token, a short hash and a word-sized value as one command's arguments, decoded
 * and encoded in that order. token and hkt must be non-null to marshall. A null i instead goes to
 * M_Word's static null hooks, both when encoding and when printing. The value constructor wraps
 * its long argument in a new M_Word.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_EraseShare
public class M_Cmd_Args_EraseShare extends M_Cmd_Args implements Marshallable {

    public M_PhysToken token;
    public M_ShortHash hkt;
    public M_Word i;

    public M_Cmd_Args_EraseShare (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	token = new M_PhysToken(uctx);
	hkt = new M_ShortHash(uctx);
	i = new M_Word(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	// The tagged form must carry 0x23; the -1 from the untagged overload skips the check.
	if (__lt != -1 && __lt != 0x23)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_EraseShare"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == token)
	    throw new MarshallTypeError ("Field token of M_Cmd_Args_EraseShare"
		    +" must not be null");
	token.marshall (mctx);
	if (null == hkt)
	    throw new MarshallTypeError ("Field hkt of M_Cmd_Args_EraseShare"
		    +" must not be null");
	hkt.marshall (mctx);
	// A null i is not rejected here; what gets written for it is left to M_Word.marshallNull.
	if (null == i)
	    M_Word.marshallNull (mctx);
	else
	    i.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".token");
	token.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".hkt");
	hkt.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".i");
	if (null == i)
	    M_Word.printoutNull (pctx);
	else
	    i.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	// A null EraseShare cannot be encoded through this hook, because it always throws
	// NullPointerException.
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_EraseShare () { }
    public M_Cmd_Args_EraseShare (M_PhysToken token, M_ShortHash hkt, long i) {
	this();
	this.token = token;
	this.hkt = hkt;
	this.i = new M_Word (i);
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_EraseShare
