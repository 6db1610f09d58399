/*
 * Holds the flags word for the f1 derivation parameters. Values are checked against a zero FLAGS
 * mask on construction and on reading from a stream, so 0 is the only legal word. Name lookups
 * return placeholders because no flags are defined.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_TUAKf1_DKParams_flags implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long RESERVED = 4294901760L;
    public static final long PRESENT = 0L;

    /**
     * The mask ~FLAGS covers every bit, so f & ~FLAGS is nonzero for any nonzero f. For example, f
     * = 16 throws, while f = 0 passes.
     */
    private static void check(long f) throws MarshallTypeError {
        if(f < 0 || (f & ~FLAGS) != 0)
            throw new MarshallTypeError("M_DeriveMech_TUAKf1_DKParams_flags contains unrecognized flags");
    }

    /**
     * Starts at 0 and is changed only after check has passed.
     */
    long value;

    public M_DeriveMech_TUAKf1_DKParams_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }

    public M_DeriveMech_TUAKf1_DKParams_flags() {
    }

    public M_DeriveMech_TUAKf1_DKParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    /**
     * Writes value directly, without revalidating it.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Every value falls past the empty switch and returns "???".
     */
    public static String toString(long val) {
        switch((int) val) {
        }
        return "???";
    }

    /**
     * No name can match, so -1 is returned for any string.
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
