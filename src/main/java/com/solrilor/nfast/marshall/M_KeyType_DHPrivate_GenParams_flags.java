/*
 * Holds a flag word for DHPrivate generation parameters in which only bits 1 (dlg) and 2
 * (SafePrimes) are allowed, and FLAGS (3) is their union. Numeric and unmarshalled values both
 * pass check before being stored, and the no-argument constructor leaves 0. The word is marshalled
 * unchanged, and printout shows the name found by toString.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_DHPrivate_GenParams_flags implements Marshallable {
    public static final int f_dlg = 1;
    public static final int f_SafePrimes = 2;
    public static final long FLAGS = 3L;
    public static final long PRESENT = 1;

    long value;

    /**
     * Accepts any combination of the two bits. For example, 0, 1, 2 and 3 pass, but 4 gives 4 & ~3
     * = 4, so it throws MarshallTypeError.
     */
    private static void check(long checkval) throws MarshallTypeError {
        if (checkval < 0 || (checkval&~FLAGS)!=0) {
            throw new MarshallTypeError("M_KeyType_DHPrivate_GenParams_flags contains unrecognized flags");
        }
    }

    public M_KeyType_DHPrivate_GenParams_flags(long newval) throws MarshallTypeError {
        check(newval);
        value = newval;
    }

    public M_KeyType_DHPrivate_GenParams_flags() {
    }

    public M_KeyType_DHPrivate_GenParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long rawval = uctx.pullWord();
        check(rawval);
        value = rawval;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Matches the whole word against a single flag. 0, or any word not equal to one flag, prints
     * "???".
     */
    public static String toString(long val) {
        switch((int)val) {
        case f_dlg: return "dlg";
        case f_SafePrimes: return "SafePrimes";
        default: return "???";
        }
    }

    /**
     * Returns the bit for one exact name, so callers combine flags by ORing the results. An
     * unknown name returns -1.
     */
    public static int toInt(String s) {
        if (s.compareTo("dlg") == 0) return f_dlg;
        if (s.compareTo("SafePrimes") == 0) return f_SafePrimes;
        return -1;
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
         throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
         throw new NullPointerException();
    }
}
