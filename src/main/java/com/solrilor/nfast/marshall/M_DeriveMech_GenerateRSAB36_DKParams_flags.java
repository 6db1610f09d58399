/*
 * Wraps one flags word for the RSA derivation parameters. The word is validated against a FLAGS
 * mask of zero, so only 0 is accepted. There are no named flags, so text conversion always falls
 * back to defaults.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_GenerateRSAB36_DKParams_flags implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long RESERVED = 4294901760L;
    public static final long PRESENT = 0L;

    /**
     * With FLAGS zero, the mask ~FLAGS keeps every bit, so any nonzero or negative f throws. For
     * example, f = 2 gives 2 & ~0 = 2, which is rejected.
     */
    private static void check(long f) throws MarshallTypeError {
        if(f < 0 || (f & ~FLAGS) != 0)
            throw new MarshallTypeError("M_DeriveMech_GenerateRSAB36_DKParams_flags contains unrecognized flags");
    }

    /**
     * Either left at its default 0 or set only after check has passed.
     */
    long value;

    public M_DeriveMech_GenerateRSAB36_DKParams_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }

    public M_DeriveMech_GenerateRSAB36_DKParams_flags() {
    }

    public M_DeriveMech_GenerateRSAB36_DKParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    /**
     * Writes value as stored; check is not repeated on the way out.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * With an empty switch, every input falls through to "???".
     */
    public static String toString(long val) {
        switch((int) val) {
        }
        return "???";
    }

    /**
     * Always returns -1, whatever the string, because there are no flag names to match.
     */
    public static int toInt(String str) {
        return -1;
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
