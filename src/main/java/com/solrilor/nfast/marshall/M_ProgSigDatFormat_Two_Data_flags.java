/*
 * Wraps a flags word whose only named bit is Execute (bit 0). The constructor taking a long and
 * the constructor reading from the context both validate through check, while marshall writes
 * value as stored. toString and toInt translate between that single bit and its name.
 */
package com.solrilor.nfast.marshall;

public class M_ProgSigDatFormat_Two_Data_flags implements Marshallable {
    private static void check(long f) throws MarshallTypeError {
        if (f < 0) {
            throw new MarshallTypeError("M_ProgSigDatFormat_Two_Data_flags contains unrecognized flags");
        }
        // 0xfffffffe is an int literal that widens to a long with every bit but bit 0 set, so 0
        // and 1 are the only values that pass; 0x00010000 throws.
        if ((f & 0xfffffffe) != 0) {
            throw new MarshallTypeError("M_ProgSigDatFormat_Two_Data_flags contains unrecognized flags");
        }
    }

    /**
     * Left at 0 by the no-argument constructor, and package code that assigns it directly bypasses
     * check.
     */
    long value;
    public static final int f_Execute  =    0x00000001;
    public static final long FLAGS     =    0x00000001;
    public static final long RESERVED  =    0xffff0000L;
    public static final long PRESENT   =    0x00000000;
    public M_ProgSigDatFormat_Two_Data_flags(long f)
        throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_ProgSigDatFormat_Two_Data_flags() { }
    public M_ProgSigDatFormat_Two_Data_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static String toString(long val) {
        // Matches the whole value, so only exactly 1 is named and 0 returns ???.
        switch ((int) val) {
            case (int) f_Execute: return "Execute";
            default: return "???";
        }
    }

    /**
     * Uses an exact, case-sensitive match, and any other string yields -1; a null str throws
     * NullPointerException from compareTo.
     */
    public static int toInt(String str) {
        if (str.compareTo("Execute") == 0) {
            return (int) f_Execute;
        }
        return -1;
    }


    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
