/*
 * Reply body with a status word followed by a world identifier. The unmarshalling constructor
 * reads initstatus then worldid, and marshall writes them in that order after the tag check.
 * Neither field is required at this level; nulls go to the static null hooks of M_Word and
 * M_KeyID.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_CreateSEEWorld extends M_Cmd_Reply implements Marshallable
{
    public M_Word initstatus;
    public M_KeyID worldid;

    public M_Cmd_Reply_CreateSEEWorld() 
    {
    }

    public M_Cmd_Reply_CreateSEEWorld(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	initstatus = new M_Word (uctx);
	worldid = new M_KeyID (uctx);
    }

    public M_Cmd_Reply_CreateSEEWorld (long initstatus, M_KeyID worldid)
    {
	this();
	// The status arrives as a plain long and is wrapped in M_Word, while worldid is stored as
	// passed, so a null worldid is kept.
	this.initstatus = new M_Word(initstatus);
	this.worldid = worldid;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag) 
	throws MarshallTypeError 
    {
	// Accepts -1 from the one-argument overload or the tag 94; every other value throws before any
	// field is written.
	if (lastTag != -1 && lastTag != 94) 
	    throw new MarshallTypeError("While marshaling variadic field "
					+ "M_Cmd_Reply_CreateSEEWorld, tag not legal "
					+ "value (got " + lastTag + ")");

	if (initstatus == null) 
	    M_Word.marshallNull(mctx);
	else initstatus.marshall(mctx);

	if (worldid == null) 
	    M_KeyID.marshallNull(mctx);
	else worldid.marshall(mctx);	
    }

    public void printout(PrintoutContext pctx) {
	pctx.pushIndent(".initstatus");
	if (initstatus == null)
	    M_Word.printoutNull(pctx);
	else initstatus.printout(pctx);
	
	pctx.popIndent();


	pctx.pushIndent(".worldid");
	if (worldid == null)
	    M_KeyID.printoutNull(pctx);
	else worldid.printout(pctx);

        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }

    public boolean equals(Object obj) {
	return (MarshallContext.equals(this, obj));
    }

    public int hashCode() {
	return (MarshallContext.hashCode(this));
    }

    public Object clone() {
	return (MarshallContext.clone(this));
    }
}
