/*
 * Holds a session identifier, a path and a flags word, with flags last on the wire. Decoding reads
 * id and file before checking flags, so bad flags are detected only after both have been consumed.
 * Encoding writes id and file first and then validates and writes flags, so a MarshallTypeError
 * there comes after the first two are already in the context. A null id or file is passed to its
 * type's null hooks.
 */
package com.solrilor.nfast.marshall;

//!Class: M_Cmd_Args_FTDelete
public class M_Cmd_Args_FTDelete extends M_Cmd_Args implements Marshallable {

    /**
     * This is bit 0 of flags, the one low bit the mask lets through; printout shows it as
     * FailIfAbsent.
     */
    static public final int flags_FailIfAbsent = 1;

    public M_FTSessionID id;
    public M_PathName file;
    public long flags;

    public M_Cmd_Args_FTDelete (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	id = new M_FTSessionID(uctx);
	file = new M_PathName(uctx);
	flags = uctx.pullWord();
	// For example, flags 0x10001 passes, while 4 fails because only bit 0 and bits 16 to 31 are
	// allowed.
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTDelete"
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
	// The tag must be 0xb8 unless the untagged overload passed -1.
	if (__lt != -1 && __lt != 0xb8)
	    throw new MarshallTypeError
		("While marshaling variadic field M_Cmd_Args_FTDelete"
		+ ", tag not legal value"
			    + " (got " + __lt + ")");

	if (null == id)
	    M_FTSessionID.marshallNull (mctx);
	else
	    id.marshall (mctx);
	if (null == file)
	    M_PathName.marshallNull (mctx);
	else
	    file.marshall (mctx);
	if ( flags < 0
	     || ( flags  &  (~ 0xffff0001L) ) != 0 )
	    throw new MarshallTypeError
		("Field flags of M_Cmd_Args_FTDelete"
		 + " contains unrecognized flags");
	mctx.stuffWord ( flags );
    }

    public void printout (PrintoutContext pctx) {
	pctx.pushIndent(".id");
	if (null == id)
	    M_FTSessionID.printoutNull (pctx);
	else
	    id.printout(pctx);
	pctx.popIndent();
	pctx.pushIndent(".file");
	if (null == file)
	    M_PathName.printoutNull (pctx);
	else
	    file.printout(pctx);
	pctx.popIndent();
	// Flags are printed last to match their wire position, with FailIfAbsent shown before the
	// number when bit 0 is set.
	pctx.print (".flags= "); 
	if ((flags & 1) != 0) pctx.print("FailIfAbsent ");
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

    public M_Cmd_Args_FTDelete () { }
    public M_Cmd_Args_FTDelete (M_FTSessionID id, M_PathName file, long flags) {
	this();
	this.id = id;
	this.file = file;
	this.flags = flags;
    }
    public boolean equals (Object o) { return MarshallContext.equals (this, o); }
    public int hashCode() { return MarshallContext.hashCode (this); }
    public Object clone() { return MarshallContext.clone (this); }
}
//! endclass M_Cmd_Args_FTDelete
