/*
 * Holds a file-transfer identifier followed by a flags word, decoded and encoded in that order.
 * The mask admits only bits 16 to 31, so no low flag bit is accepted, and printout shows only the
 * number with no labels. A null id is handed to M_FileTransferID's null hooks rather than
 * rejected.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_FTRead
public class M_Cmd_Args_FTRead extends M_Cmd_Args implements Marshallable {

    public M_FileTransferID id;
    public long flags;

    public M_Cmd_Args_FTRead (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	id = new M_FileTransferID(uctx);
	flags = uctx.pullWord();
	// This check runs after id has been read, so on failure the id is already consumed; 0x20000
	// passes, while 1 fails.
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0000L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTRead"
		 + " contains unrecognized flags");
    }

    public void marshall (MarshallContext mctx)
	throws MarshallTypeError
    {
	marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __lt)
	throws MarshallTypeError
    {
	if (__lt != -1 && __lt != 0x9c)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_FTRead"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == id)
	    M_FileTransferID.marshallNull (mctx);
	else
	    id.marshall (mctx);
	// The check runs again because the public field may have changed since decoding; when it
	// throws, the id has already been written.
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0000L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTRead"
		 + " contains unrecognized flags");
	mctx.stuffWord ( flags );
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".id");
	if (null == id)
	    M_FileTransferID.printoutNull (pctx);
	else
	    id.printout(pctx);
	pctx.popIndent();
	pctx.print (".flags= "); 
	pctx.print(flags);
	pctx.println("");
    }

    public static void marshallNull (MarshallContext m)
	throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p) {
	throw new NullPointerException ();
    }

    public M_Cmd_Args_FTRead () { }
    public M_Cmd_Args_FTRead (M_FileTransferID id, long flags) {
	this();
	this.id = id;
	this.flags = flags;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_FTRead
