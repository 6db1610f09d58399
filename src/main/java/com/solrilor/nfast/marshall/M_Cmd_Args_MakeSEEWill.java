/*
 * Holds the arguments of a command made of a willid hash, a flags word, a worldid key and a will
 * byte block, read and written in that order. Both paths check flags against the same mask, and
 * marshall also refuses a null willid outright, while null worldid and will are passed to their
 * types' marshallNull handlers. printout lists the named flag bits ahead of the raw value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_MakeSEEWill extends M_Cmd_Args implements Marshallable
{
    public M_Hash willid;
    public long flags;
    public M_KeyID worldid;
    public M_ByteBlock will;
    /**
     * Bit 0 sits in the low half and the other two in bits 16 to 31, which together lie within the
     * set the flag mask allows.
     */
    public static final int flags_BecomeIntestate = (1<<0);
    public static final int flags_LongJob = (1<<16);
    public static final int flags_Resubmit = (1<<17);

    public M_Cmd_Args_MakeSEEWill() { super(); }
    public M_Cmd_Args_MakeSEEWill(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.willid =new M_Hash(uctx);
        this.flags =uctx.pullWord();
        // ~0xffff0001L keeps bit 0 and bits 16 to 31 legal: 0x30001 passes, but 2 is refused.
        if(!((flags >= 0) && (0 == (flags & ~0xffff0001L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_MakeSEEWill contains unrecognized flags");
        this.worldid =new M_KeyID(uctx);
        this.will =new M_ByteBlock(uctx);
    }

    /**
     * Fields are stored as given with no checks; validation happens only when marshall runs.
     */
    public M_Cmd_Args_MakeSEEWill(M_Hash willid, long flags, M_KeyID worldid, M_ByteBlock will)
    {
        this();
        this.willid=willid;
        this.flags=flags;
        this.worldid=worldid;
        this.will=will;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        if(__last_tag != -1 && __last_tag != 0xbc) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_MakeSEEWill, tag not legal value (got "+__last_tag+")");
        // willid is the only field here that gets an explicit null check with its own error rather
        // than a marshallNull call.
        if(null == willid)
            throw new MarshallTypeError("Field willid of M_Cmd_Args_MakeSEEWill must not be null");
        willid.marshall(mctx);
        if(!((flags >= 0) && (0 == (flags & ~0xffff0001L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_MakeSEEWill contains unrecognized flags");
        mctx.stuffWord(flags);
        if (worldid == null)
            M_KeyID.marshallNull(mctx);
        else
            worldid.marshall(mctx);
        if (will == null)
            M_ByteBlock.marshallNull(mctx);
        else
            will.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".willid");
        willid.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        // Each set bit is named before the number, so 0x10001 prints as BecomeIntestate LongJob
        // 65537.
        if((flags &  flags_BecomeIntestate ) != 0) { pctx.print("BecomeIntestate ");} 
        if((flags &  flags_LongJob ) != 0) { pctx.print("LongJob ");} 
        if((flags &  flags_Resubmit ) != 0) { pctx.print("Resubmit ");} 
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".worldid");
        if (worldid == null)
            M_KeyID.printoutNull(pctx);
        else
            worldid.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".will");
        if (will == null)
            M_ByteBlock.printoutNull(pctx);
        else
            will.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }


    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
