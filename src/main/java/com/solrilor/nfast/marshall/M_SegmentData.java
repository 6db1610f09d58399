/*
 * Pairs an offset word with a size word. marshall writes offset then size, and the unmarshalling
 * constructor reads them in that same order, so reordering either side breaks the wire format.
 */
package com.solrilor.nfast.marshall;

public class M_SegmentData implements Marshallable {

    public M_Word offset;
    public M_Word size;

    public M_SegmentData() { }

    public M_SegmentData(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
        this.offset = new M_Word(uctx);
        this.size = new M_Word(uctx);
    }

    /**
     * Takes plain longs and wraps each in an M_Word, so both fields are non-null after this
     * constructor.
     */
    public M_SegmentData(long offset, long size) {
        this();
        this.offset = new M_Word(offset);
        this.size = new M_Word(size);
    }


    /* Marshalling methods */

    public void marshall(MarshallContext mctx) throws MarshallTypeError {

        // A null field goes to M_Word.marshallNull instead of being skipped; whatever that method
        // does decides how an unset offset or size is sent.
        if (this.offset == null) M_Word.marshallNull(mctx);
        else this.offset.marshall(mctx);

        if (this.size == null) M_Word.marshallNull(mctx);
        else this.size.marshall(mctx);

    }


    /* Printout */
    public void printout(PrintoutContext pctx) { 
        pctx.pushIndent(".offset");
        if (this.offset == null) M_Word.printoutNull(pctx);
        else this.offset.printout(pctx);
        pctx.popIndent();;

        pctx.pushIndent(".size");
        if (this.size == null) M_Word.printoutNull(pctx);
        else this.size.printout(pctx);
        pctx.popIndent();;

    }


    public boolean equals(Object obj) { return MarshallContext.equals(this, obj);}
    public int hashCode() { return MarshallContext.hashCode(this);}
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
