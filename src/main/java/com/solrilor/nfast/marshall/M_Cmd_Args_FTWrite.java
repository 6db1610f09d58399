/*
 * Holds a file-transfer identifier and a block of write parameters, decoded and encoded in that
 * order. The two fields are treated differently when null. A null id goes to M_FileTransferID's
 * null hooks. A null writeparams makes marshall throw MarshallTypeError after id has already been
 * written.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_FTWrite
public class M_Cmd_Args_FTWrite extends M_Cmd_Args implements Marshallable {

    public M_FileTransferID id;
    public M_FTWriteParams writeparams;

    public M_Cmd_Args_FTWrite (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	id = new M_FileTransferID(uctx);
	writeparams = new M_FTWriteParams(uctx);
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	// Only 0x9e or the untagged -1 is accepted.
	if (__lt != -1 && __lt != 0x9e)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_FTWrite"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == id)
	    M_FileTransferID.marshallNull (mctx);
	else
	    id.marshall (mctx);
	if (null == writeparams)
	    throw new MarshallTypeError ("Field writeparams of M_Cmd_Args_FTWrite"
		    +" must not be null");
	writeparams.marshall (mctx);
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".id");
	if (null == id)
	    M_FileTransferID.printoutNull (pctx);
	else
	    id.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".writeparams");
	writeparams.printout(pctx);
	pctx.popIndent();
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	// No wire form exists here for a null FTWrite, so this hook throws NullPointerException.
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_FTWrite () { }
    public M_Cmd_Args_FTWrite (M_FileTransferID id, M_FTWriteParams writeparams) {
	this();
	this.id = id;
	this.writeparams = writeparams;
    }
    /**
     * Equality, hashing and cloning are delegated to MarshallContext's static helpers, so they
     * behave as that class defines.
     */
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_FTWrite
