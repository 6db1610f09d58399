/*
 * Models a versioned reply whose body is prefixed by its byte length. The body holds flags, a key
 * type, a length word and a key hash, followed by hashex only when ver is at least 1. ver itself
 * is never written: the reader infers 1 when bytes remain after the hash, and 0 otherwise.
 * marshall writes a placeholder length word, then the fields, then fills in the real length and
 * pads the body to a multiple of 4 bytes. printout shows hashex only for ver 1.
 */
package com.solrilor.nfast.marshall;

//Subfields
//    hashex M_KeyHashEx (optional): present only when ver >= 1.
public class M_Cmd_Reply_GetKeyInfoEx extends M_Cmd_Reply implements Marshallable
{
    public M_Cmd_Reply_GetKeyInfoEx()
    {
    }

    public M_Cmd_Reply_GetKeyInfoEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
         { int len = (int) uctx.pullWord(); int end = uctx.getPos() + len;
        this.flags = uctx.pullWord();
        if(!(this.flags >= 0 && (this.flags & (~0xffff0000L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetKeyInfoEx contains unrecognized flags");
        this.type = uctx.pullWord();
        // The key type must be 0 to 74; printout names it through M_KeyType.
        if(!(this.type >= 0 && this.type < 75))
            throw new MarshallTypeError("Field type of M_Cmd_Reply_GetKeyInfoEx must be >= 0 and < 75");
        this.length = new M_Word(uctx);
        this.hash = new M_KeyHash(uctx);
        // If the fixed fields already reach end, ver stays at its default 0 and hashex stays null;
        // the position is then set to end and padding is skipped, matching the padding marshall
        // adds.
        if(uctx.getPos() >= end) { uctx.setPos(end); uctx.skipPad(end); return; }
        // Extra bytes after the hash are the only sign of version 1.
        this.ver = 1;
        this.hashex = new M_KeyHashEx(uctx);
        // Jumping to end skips any bytes left over after hashex.
        uctx.setPos(end); uctx.skipPad(end);
        }
    }

    public M_Cmd_Reply_GetKeyInfoEx(long flags, long type, long length, M_KeyHash hash)
    {
        this();
        // Setting ver to 0 makes marshall stop after the hash and printout omit hashex.
        this.ver = 0;
        this.flags = flags;
        this.type = type;
        this.length = new M_Word(length);
        this.hash = hash;
    }

    public M_Cmd_Reply_GetKeyInfoEx(long flags, long type, long length, M_KeyHash hash, M_KeyHashEx hashex)
    {
        this(flags, type, length, hash);
        // With ver 1, marshall requires hashex to be non-null.
        this.ver = 1;
        this.hashex = hashex;
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
         // The start position is recorded and a zero word is reserved there, to be overwritten
         // with the body length later.
         int _start_pos = mctx.getPos(); mctx.stuffWord(0);
        if(__last_tag != -1 && __last_tag != 129)
        {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_GetKeyInfoEx, tag not legal value (got " + __last_tag + ")");
        }
        if(!(this.flags >= 0 && (this.flags & (~0xffff0000L)) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_GetKeyInfoEx contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if(!(this.type >= 0 && this.type < 75))
            throw new MarshallTypeError("Field type of M_Cmd_Reply_GetKeyInfoEx must be >= 0 and < 75");
        mctx.stuffWord(this.type);
        // A null length is handed to M_Word.marshallNull.
        if(null == this.length) M_Word.marshallNull(mctx);
        else this.length.marshall(mctx);
        if(null == this.hash) throw new MarshallTypeError("Field hash of M_Cmd_Reply_GetKeyInfoEx must not be null");
        this.hash.marshall(mctx);
        // _len excludes the 4-byte prefix; for example, a 22-byte body gives 22 & 3 = 2, so 2 pad
        // bytes are added.
        if(this.ver < 1) { int _len = mctx.getPos() - _start_pos - 4; mctx.pushWordAtPos(_len, _start_pos); if((_len & 3) != 0) mctx.pad(4 - (_len & 3)); return; }
        // For ver 1 or above, hashex is mandatory and is written after the hash.
        if(null == this.hashex) throw new MarshallTypeError("Field hashex of M_Cmd_Reply_GetKeyInfoEx must not be null");
        this.hashex.marshall(mctx);
        { int _len = mctx.getPos() - _start_pos - 4; mctx.pushWordAtPos(_len, _start_pos); if((_len & 3) != 0) mctx.pad(4 - (_len & 3)); }
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".ver= ");
        pctx.print(this.ver);
        pctx.println("");
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.println(".type= " + M_KeyType.toString(this.type) + " " + this.type);
        pctx.pushIndent(".length");
        if(null == this.length) M_Word.printoutNull(pctx);
        else this.length.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".hash");
        this.hash.printout(pctx);
        pctx.popIndent();
        // ver 0 replies end after the hash, so hashex is not printed.
        if(this.ver < 1) return;
        pctx.pushIndent(".hashex");
        this.hashex.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    /**
     * This field is not marshalled; it comes from the constructor used or from the presence of
     * bytes after the hash.
     */
    public int ver;
    public long flags;
    public long type;
    public M_Word length;
    public M_KeyHash hash;
    public M_KeyHashEx hashex;
}
