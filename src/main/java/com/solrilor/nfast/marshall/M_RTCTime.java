/*
 * Carries four words, currenttimehigh, currenttimelow, currenttimenanos and precision, with no
 * validation on any of them. The reading constructor and marshall both walk the fields in that
 * fixed order, so reordering either one alone breaks the layout. None of the fields is required: a
 * null one is passed to M_Word.marshallNull or M_Word.printoutNull rather than raising an error in
 * this class.
 */
package com.solrilor.nfast.marshall;

public class M_RTCTime implements Marshallable {
    public M_Word currenttimehigh;
    public M_Word currenttimelow;
    public M_Word currenttimenanos;
    public M_Word precision;

    public M_RTCTime() { }
    /**
     * Each new M_Word(uctx) consumes the next word, so the order of these lines is the field order
     * in the data.
     */
    public M_RTCTime(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        currenttimehigh = new M_Word(uctx);
        currenttimelow = new M_Word(uctx);
        currenttimenanos = new M_Word(uctx);
        precision = new M_Word(uctx);
    }
    /**
     * Wraps each long in a fresh M_Word, with no range check on any argument.
     */
    public M_RTCTime(long currenttimehigh, long currenttimelow, long currenttimenanos, long precision) {
        this();
        this.currenttimehigh = new M_Word(currenttimehigh);
        this.currenttimelow = new M_Word(currenttimelow);
        this.currenttimenanos = new M_Word(currenttimenanos);
        this.precision = new M_Word(precision);
    }

    /**
     * Writes four words, one per field, in the same order the reading constructor consumes them.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (currenttimehigh == null) {
            M_Word.marshallNull(mctx);
        } else {
            currenttimehigh.marshall(mctx);
        }
        if (currenttimelow == null) {
            M_Word.marshallNull(mctx);
        } else {
            currenttimelow.marshall(mctx);
        }
        if (currenttimenanos == null) {
            M_Word.marshallNull(mctx);
        } else {
            currenttimenanos.marshall(mctx);
        }
        if (precision == null) {
            M_Word.marshallNull(mctx);
        } else {
            precision.marshall(mctx);
        }
    }

    /**
     * Prints each field under its own label, with pushIndent and popIndent paired so the four
     * blocks sit at the same depth.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".currenttimehigh");
        if (currenttimehigh == null) {
            M_Word.printoutNull(pctx);
        } else {
            currenttimehigh.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".currenttimelow");
        if (currenttimelow == null) {
            M_Word.printoutNull(pctx);
        } else {
            currenttimelow.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".currenttimenanos");
        if (currenttimenanos == null) {
            M_Word.printoutNull(pctx);
        } else {
            currenttimenanos.printout(pctx);
        }
        pctx.popIndent();
        pctx.pushIndent(".precision");
        if (precision == null) {
            M_Word.printoutNull(pctx);
        } else {
            precision.printout(pctx);
        }
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Throws NullPointerException, so an absent M_RTCTime cannot be written through this method.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
