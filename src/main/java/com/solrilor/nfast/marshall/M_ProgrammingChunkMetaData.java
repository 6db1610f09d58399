/*
 * Describes one chunk with two words, size and begin, plus a hash. The reading constructor takes
 * them in that order, and marshall writes them in the same order, so the layout round-trips. The
 * hash is required when marshalling, while a null size or begin is handed to M_Word.marshallNull.
 * printout shows each field under its own indent label.
 */
package com.solrilor.nfast.marshall;

public class M_ProgrammingChunkMetaData implements Marshallable {
    public M_Word size;
    public M_Word begin;
    public M_Hash hash;


    public M_ProgrammingChunkMetaData() { }
    public M_ProgrammingChunkMetaData(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        size = new M_Word(uctx);
        begin = new M_Word(uctx);

        hash = new M_Hash(uctx);
    }
    /**
     * Wraps each long in a new M_Word and stores hash as given, so a null hash is accepted here
     * and rejected only by marshall.
     */
    public M_ProgrammingChunkMetaData(long size, long begin, M_Hash hash) {
        this();
        this.size = new M_Word(size);
        this.begin = new M_Word(begin);
        this.hash = hash;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (size == null) {
            M_Word.marshallNull(mctx);
        } else {
            size.marshall(mctx);
        }
        if (begin == null) {
            M_Word.marshallNull(mctx);
        } else {
            begin.marshall(mctx);
        }
        // hash has no null form here, unlike the two word fields above.
        if (hash != null) {
            hash.marshall(mctx);
        } else {
            throw new MarshallTypeError("Field hash of M_ProgrammingChunkMetaData must not be null");
        }
    }

    public void printout(PrintoutContext pctx) {
        // Each pushIndent is paired with a popIndent so the next field prints back at the caller's
        // depth.
        pctx.pushIndent(".size");
        if (size == null) {
            M_Word.printoutNull(pctx);
        } else {
            size.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".begin");
        if (begin == null) {
            M_Word.printoutNull(pctx);
        } else {
            begin.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".hash");
        hash.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
