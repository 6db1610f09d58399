/*
 * Holds the arguments of a blob-load command: a flags word, a module, the blob bytes and two
 * optional fields, idkb and file, whose presence on the wire is signalled by bits 0 and 1 of
 * flags. Reading pulls flags first and then decides from its bits whether to pull each optional
 * field, and writing follows the same order, so flags must agree with which optionals are set. The
 * set_ methods keep that agreement by setting or clearing the matching bit along with the field.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_LoadBlob extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_ModuleID module;
    public M_ByteBlock blob;
    public M_KeyID idkb;
    public M_FileSpec file;
    /**
     * Bit positions in flags; the flag check also lets bits 16 to 31 through, so 0x10001 is valid
     * while 0x4 is refused.
     */
    public static final int flags_idkb = (1<<0);
    public static final int flags_file = (1<<1);

    public M_Cmd_Args_LoadBlob() { super(); }
    public M_Cmd_Args_LoadBlob(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.flags =uctx.pullWord();
        if(!((flags >= 0) && (0 == (flags & ~0xffff0003L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadBlob contains unrecognized flags");
        this.module =new M_ModuleID(uctx);
        this.blob =new M_ByteBlock(uctx);
        // Optional fields are read only when their bit is set and otherwise nulled, so a flags
        // value of 2 reads file but leaves idkb null.
        if((flags & flags_idkb ) != 0) this.idkb =new M_KeyID(uctx);
        else idkb = null;
        if((flags & flags_file ) != 0) this.file =new M_FileSpec(uctx);
        else file = null;
    }

    /**
     * This constructor leaves idkb and file unset; add them with set_idkb or set_file so the flag
     * bits follow.
     */
    public M_Cmd_Args_LoadBlob(long flags, M_ModuleID module, M_ByteBlock blob)
    {
        this();
        this.flags=flags;
        this.module=module;
        this.blob=blob;
    }

    public M_Cmd_Args_LoadBlob set_idkb(M_KeyID newValue)
    {
        idkb=newValue;
        // Passing null clears the bit, so the field is then skipped on both marshall and printout.
        if (newValue == null)
            flags &= ~flags_idkb;
        else
            flags |= flags_idkb;
        return this;
    }

    public M_Cmd_Args_LoadBlob set_file(M_FileSpec newValue)
    {
        file=newValue;
        if (newValue == null)
            flags &= ~flags_file;
        else
            flags |= flags_file;
        return this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        if(__last_tag != -1 && __last_tag != 0x20) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_LoadBlob, tag not legal value (got "+__last_tag+")");
        if(!((flags >= 0) && (0 == (flags & ~0xffff0003L))))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadBlob contains unrecognized flags");
        mctx.stuffWord(flags);
        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
        if (blob == null)
            M_ByteBlock.marshallNull(mctx);
        else
            blob.marshall(mctx);
        // Presence is decided from flags alone, not from whether the field is null, matching the
        // read side.
        if((flags & flags_idkb ) != 0)
        idkb.marshall(mctx);
        if((flags & flags_file ) != 0)
        file.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        if((flags &  flags_idkb ) != 0) { pctx.print("idkb ");} 
        if((flags &  flags_file ) != 0) { pctx.print("file ");} 
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".blob");
        if (blob == null)
            M_ByteBlock.printoutNull(pctx);
        else
            blob.printout(pctx);
        pctx.popIndent();
        if((flags &  flags_idkb ) != 0)
        {		pctx.pushIndent(".idkb=");
			idkb.printout(pctx);
			pctx.popIndent(); }	
        if((flags &  flags_file ) != 0)
        {		pctx.pushIndent(".file");
			file.printout(pctx);
			pctx.popIndent(); }	
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }


    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
