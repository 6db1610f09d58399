/*
 * Describes one file as a flags word, a length and an M_FileID, read and written in that order.
 * The unmarshalling constructor and marshall must keep the same field order because the wire form
 * has no labels. flags uses the same high-half mask test as the other data structures here,
 * applied on both reading and writing.
 */
package com.solrilor.nfast.marshall;

public class M_FileInfo implements Marshallable {
    public M_FileInfo() { }
    public M_FileInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // Rejects negative words and any bit outside 0xffff0000; for example 0x00020000 passes and
        // 0x2 throws.
        if(flags<0 || (flags&~((long)0xffff0000L))!=0 ) throw new MarshallTypeError("Field flags of M_FileInfo contains unrecognized flags");
        length = new M_Word(uctx);
        id = new M_FileID(uctx);
    }

    public long flags;
    public M_Word length;
    public M_FileID id;
    
    /**
     * Wraps the raw length in an M_Word; the other two arguments are stored as given.
     */
    public M_FileInfo(long flags, long length, M_FileID id) {
        this();
        this.flags = flags;
        this.length = new M_Word(length);
        this.id = id;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // Checked again on write because the public flags field can be changed after construction.
        if(flags<0 || (flags&~((long)0xffff0000L))!=0 ) throw new MarshallTypeError("Field flags of M_FileInfo contains unrecognized flags");
        mctx.stuffWord(flags);
        if(length==null) M_Word.marshallNull(mctx); else length.marshall(mctx);
        // id has no null fallback: a null id stops marshalling with a MarshallTypeError after
        // flags and length have already been written.
        if(null==id) throw new MarshallTypeError("Field id of M_FileInfo must not be null");
        id.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".length");
        if(length==null) M_Word.printoutNull(pctx); else length.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".id");
        id.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
