/*
 * Holds the arguments of a raw-load command: a module, a flags word, an absolute address word and
 * a data block, read and written in exactly that order. The flags word is checked on both read and
 * write, and its two defined bits are named StartChunk and EndChunk; printout names each set bit
 * before printing the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_LoadRaw extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;
    public long flags;
    public M_Word absoluteaddr;
    public M_ByteBlock data;
    /**
     * Only these two bits are legal in flags, so the valid range is 0 to 3.
     */
    public static final int flags_StartChunk = (1<<0);
    public static final int flags_EndChunk = (1<<1);

    public M_Cmd_Args_LoadRaw() { super(); }
    public M_Cmd_Args_LoadRaw(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.module =new M_ModuleID(uctx);
        this.flags =uctx.pullWord();
        // The int literal 0xfffffffc widens to a long with every bit above bit 1 set, so any bit
        // other than bits 0 and 1 fails: 3 passes, 4 or 0x10000 is refused.
        if(!((flags >= 0) && (0 == (flags & 0xfffffffc))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadRaw contains unrecognized flags");
        this.absoluteaddr =new M_Word(uctx);
        this.data =new M_ByteBlock(uctx);
    }

    /**
     * absoluteaddr is taken as a long and wrapped in an M_Word here, unlike module and data which
     * are stored as given.
     */
    public M_Cmd_Args_LoadRaw(M_ModuleID module, long flags, long absoluteaddr, M_ByteBlock data)
    {
        this();
        this.module=module;
        this.flags=flags;
        this.absoluteaddr=new M_Word(absoluteaddr);
        this.data=data;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        if(__last_tag != -1 && __last_tag != 0x57) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_LoadRaw, tag not legal value (got "+__last_tag+")");
        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
        // Validated again before writing because the public field can be changed after
        // construction.
        if(!((flags >= 0) && (0 == (flags & 0xfffffffc))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadRaw contains unrecognized flags");
        mctx.stuffWord(flags);
        if (absoluteaddr == null)
            M_Word.marshallNull(mctx);
        else
            absoluteaddr.marshall(mctx);
        if (data == null)
            M_ByteBlock.marshallNull(mctx);
        else
            data.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        // Set bits are printed by name first, so flags 3 prints as StartChunk EndChunk 3.
        if((flags &  flags_StartChunk ) != 0) { pctx.print("StartChunk ");} 
        if((flags &  flags_EndChunk ) != 0) { pctx.print("EndChunk ");} 
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".absoluteaddr");
        if (absoluteaddr == null)
            M_Word.printoutNull(pctx);
        else
            absoluteaddr.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".data");
        if (data == null)
            M_ByteBlock.printoutNull(pctx);
        else
            data.printout(pctx);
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
