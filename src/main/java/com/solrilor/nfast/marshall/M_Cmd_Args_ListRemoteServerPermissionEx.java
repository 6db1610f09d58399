/*
 * Carries the flags, op and offset arguments of one command, reading them from an
 * UnmarshallContext in a fixed order and writing them to a MarshallContext in that same order, so
 * the two paths must change together. Both paths apply the same range checks to flags and op, so a
 * value rejected on read is also rejected on write. printout renders the same fields for
 * diagnostics, and equality, hashing and cloning are handed to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ListRemoteServerPermissionEx extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public long op;
    public M_Word offset;

    public M_Cmd_Args_ListRemoteServerPermissionEx() { super(); }
    public M_Cmd_Args_ListRemoteServerPermissionEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        // The mask ~0xffff0000L lets only bits 16 to 31 through: 0x10000 passes, while 1 or any
        // bit above 31 makes the check fail.
        this.flags =uctx.pullWord();
        if(!((flags >= 0) && (0 == (flags & ~0xffff0000L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ListRemoteServerPermissionEx contains unrecognized flags");
        this.op =uctx.pullWord();
        // Only 0 to 4 are accepted; 5 or a negative word is refused before offset is read.
        if(!((op >= 0) && (op < 5)))
            throw new MarshallTypeError("Field op of M_Cmd_Args_ListRemoteServerPermissionEx must be >= 0 and < 5");
        this.offset =new M_Word(uctx);
    }

    public M_Cmd_Args_ListRemoteServerPermissionEx(long flags, long op, long offset)
    {
        this();
        this.flags=flags;
        this.op=op;
        this.offset=new M_Word(offset);
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // -1 means the call is not under a variadic tag; any other tag must equal this command's
        // own value 0xf2 or the write is refused.
        if(__last_tag != -1 && __last_tag != 0xf2) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ListRemoteServerPermissionEx, tag not legal value (got "+__last_tag+")");
        if(!((flags >= 0) && (0 == (flags & ~0xffff0000L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ListRemoteServerPermissionEx contains unrecognized flags");
        mctx.stuffWord(flags);
        if(!((op >= 0) && (op < 5)))
            throw new MarshallTypeError("Field op of M_Cmd_Args_ListRemoteServerPermissionEx must be >= 0 and < 5");
        mctx.stuffWord(op);
        if (offset == null)
            M_Word.marshallNull(mctx);
        else
            offset.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.println(".op= " + M_RemoteServerOp.toString(op)+" "+op);
        pctx.pushIndent(".offset");
        if (offset == null)
            M_Word.printoutNull(pctx);
        else
            offset.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    /**
     * A null instance of this type cannot be written, so callers that marshall a null field of it
     * get NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }


    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
