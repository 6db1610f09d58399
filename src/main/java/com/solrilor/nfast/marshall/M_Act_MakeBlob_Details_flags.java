/*
 * Wraps a seven-bit flags word, 0x1 through 0x40, that is range-checked when built from a number
 * or unmarshalled and written verbatim by marshall. Names map only to single bits, in both
 * directions, through toString and toInt.
 */
package com.solrilor.nfast.marshall;

public class M_Act_MakeBlob_Details_flags implements Marshallable {
    public static final int f_AllowKmOnly=0x1;
    public static final int f_AllowNonKm0=0x2;
    public static final int f_kmhash=0x4;
    public static final int f_kthash=0x8;
    public static final int f_ktparams=0x10;
    public static final int f_AllowNullKmToken=0x20;
    public static final int f_blobfile=0x40;

    /**
     * Union of the seven bits: 0x1+0x2+0x4+0x8+0x10+0x20+0x40 = 0x7f.
     */
    public static final long FLAGS=0x7fL;
    public static final long RESERVED=0xff000000L;
    /**
     * Equals kmhash|kthash|ktparams|blobfile (0x4+0x8+0x10+0x40); nothing here reads it.
     */
    public static final long PRESENT=0x5cL;

    long value;
    private static void check(long flags) throws MarshallTypeError {
        // 0x7f passes; 0x80 or any negative value throws.
        if ((flags < 0) || ((flags & ~0x7fL)!=0)) {
            throw new MarshallTypeError("M_Act_MakeBlob_Details_flags contains unrecognized flags");
        }
    }

    public M_Act_MakeBlob_Details_flags(long flags) throws MarshallTypeError {
        check(flags);
        this.value = flags;
    }

    public M_Act_MakeBlob_Details_flags() {
    }

    /**
     * Reads exactly one word; UnmarshallNoDataLeft propagates if none remains.
     */
    public M_Act_MakeBlob_Details_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags=uctx.pullWord();
        check(flags);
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
        // The cast to int loses nothing for checked values, which stay at or below 0x7f. A
        // combination such as 0x5 has no case and prints "???".
        switch((int) val) {
            case f_AllowKmOnly: return "AllowKmOnly";
            case f_AllowNonKm0: return "AllowNonKm0";
            case f_kmhash: return "kmhash";
            case f_kthash: return "kthash";
            case f_ktparams: return "ktparams";
            case f_AllowNullKmToken: return "AllowNullKmToken";
            case f_blobfile: return "blobfile";
            default: return "???";
        }
    }

    public static int toInt(String name) {
        if (name.compareTo("AllowKmOnly")==0) return f_AllowKmOnly;
        if (name.compareTo("AllowNonKm0")==0) return f_AllowNonKm0;
        if (name.compareTo("kmhash")==0) return f_kmhash;
        if (name.compareTo("kthash")==0) return f_kthash;
        if (name.compareTo("ktparams")==0) return f_ktparams;
        if (name.compareTo("AllowNullKmToken")==0) return f_AllowNullKmToken;
        if (name.compareTo("blobfile")==0) return f_blobfile;
        // Unknown names return -1, which is negative and so would fail check if passed as a value.
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
