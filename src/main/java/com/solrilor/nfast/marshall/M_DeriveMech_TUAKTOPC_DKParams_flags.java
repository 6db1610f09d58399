/*
 * Holds the flags word for the TOPC derivation parameters. Both constructors that take a value
 * validate it against a zero FLAGS mask, so only 0 can be stored. There are no flag names, so
 * printout always shows "???".
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_TUAKTOPC_DKParams_flags implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long RESERVED = 4294901760L;
    public static final long PRESENT = 0L;

    /**
     * Since FLAGS is 0, ~FLAGS is all ones and f & ~FLAGS equals f. Any nonzero f, such as 8, is
     * rejected, and negatives fail the first test.
     */
    private static void check(long f) throws MarshallTypeError {
        if(f < 0 || (f & ~FLAGS) != 0)
            throw new MarshallTypeError("M_DeriveMech_TUAKTOPC_DKParams_flags contains unrecognized flags");
    }

    /**
     * 0 by default, and the only value check lets through.
     */
    long value;

    public M_DeriveMech_TUAKTOPC_DKParams_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }

    public M_DeriveMech_TUAKTOPC_DKParams_flags() {
    }

    public M_DeriveMech_TUAKTOPC_DKParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    /**
     * marshall trusts the stored value and does not call check.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * The switch is empty, so every value maps to "???".
     */
    public static String toString(long val) {
        switch((int) val) {
        }
        return "???";
    }

    /**
     * toInt gives -1 whatever string it is passed.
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
