/*
 * Holds a two-bit flags word, 0x1 and 0x2, validated when built from a number or read from the
 * stream and written unchanged by marshall. toString and toInt map each single bit to and from its
 * name, and printout prints that name.
 */
package com.solrilor.nfast.marshall;

public class M_Act_MakeArchiveBlob_Details_flags implements Marshallable {
    public static final int f_kahash=0x1;
    public static final int f_blobfile=0x2;

    public static final long FLAGS=0x3L;
    /**
     * Not used by check, which masks with ~0x3 instead.
     */
    public static final long RESERVED=0xffff0000L;
    public static final long PRESENT=0x3L;

    long value;
    private static void check(long flags) throws MarshallTypeError {
        // E.g. 0x2 passes, while 0x4 or 0x10000 throws.
        if ((flags < 0) || ((flags & ~0x3L)!=0)) {
            throw new MarshallTypeError("M_Act_MakeArchiveBlob_Details_flags contains unrecognized flags");
        }
    }

    public M_Act_MakeArchiveBlob_Details_flags(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    public M_Act_MakeArchiveBlob_Details_flags() {
    }

    public M_Act_MakeArchiveBlob_Details_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags=uctx.pullWord();
        check(flags);
        // Set only after check succeeds, so a failed read leaves no object.
        this.value = flags;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // Single bits map to names; 0x3, with both set, falls to "???".
        switch((int) val) {
            case f_kahash: return "kahash";
            case f_blobfile: return "blobfile";
            default: return "???";
        }
    }

    public static int toInt(String name) {
        // Returns the int bit value, which check would accept as a long word.
        if (name.compareTo("kahash")==0) return f_kahash;
        if (name.compareTo("blobfile")==0) return f_blobfile;
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
