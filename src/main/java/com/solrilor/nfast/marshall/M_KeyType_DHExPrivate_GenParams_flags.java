/*
 * Holds a flag word for DHExPrivate generation parameters in which only bit 1, named dlg, is
 * allowed. Values from the numeric constructor or from an UnmarshallContext go through check
 * before being stored; the no-argument constructor leaves 0, meaning no flags. The word is encoded
 * unchanged with stuffWord.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_DHExPrivate_GenParams_flags implements Marshallable {
    public static final int f_dlg = 1;
    public static final long FLAGS = 1L;
    public static final long PRESENT = 1;

    long value;

    /**
     * Rejects negatives and any set bit outside FLAGS. For example, 1 passes, while 2 gives 2 & ~1
     * = 2, which is nonzero, so it throws MarshallTypeError.
     */
    private static void check(long checkval) throws MarshallTypeError {
        if (checkval < 0 || (checkval&~FLAGS)!=0) {
            throw new MarshallTypeError("M_KeyType_DHExPrivate_GenParams_flags contains unrecognized flags");
        }
    }

    public M_KeyType_DHExPrivate_GenParams_flags(long newval) throws MarshallTypeError {
        check(newval);
        value = newval;
    }

    public M_KeyType_DHExPrivate_GenParams_flags() {
    }

    public M_KeyType_DHExPrivate_GenParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
     * Names only a word that equals a single flag bit. 0 prints as "???".
     */
    public static String toString(long val) {
        switch((int)val) {
        case f_dlg: return "dlg";
        default: return "???";
        }
    }

    /**
     * Exact, case-sensitive match. Any other name returns -1.
     */
    public static int toInt(String s) {
        if (s.compareTo("dlg") == 0) return f_dlg;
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
