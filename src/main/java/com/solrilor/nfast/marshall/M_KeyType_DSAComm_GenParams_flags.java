/*
 * Holds a flag word for DSAComm generation parameters in which only bit 1, named iv, is allowed.
 * The numeric constructor and the unmarshalling constructor both validate the word with check
 * before storing it, while the no-argument constructor leaves 0 (no flags). marshall writes the
 * word unchanged with stuffWord, and printout shows its name.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_DSAComm_GenParams_flags implements Marshallable {
    public static final int f_iv = 1;
    public static final long FLAGS = 1L;
    public static final long PRESENT = 1;

    long value;

    /**
     * Any bit other than 1 fails. For example, 3 gives 3 & ~1 = 2, which is nonzero, so it throws
     * MarshallTypeError.
     */
    private static void check(long checkval) throws MarshallTypeError {
        if (checkval < 0 || (checkval&~FLAGS)!=0) {
            throw new MarshallTypeError("M_KeyType_DSAComm_GenParams_flags contains unrecognized flags");
        }
    }

    public M_KeyType_DSAComm_GenParams_flags(long newval) throws MarshallTypeError {
        check(newval);
        value = newval;
    }

    public M_KeyType_DSAComm_GenParams_flags() {
    }

    public M_KeyType_DSAComm_GenParams_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
     * Only the exact word 1 has a name. Every other value, including 0, prints "???".
     */
    public static String toString(long val) {
        switch((int)val) {
        case f_iv: return "iv";
        default: return "???";
        }
    }

    /**
     * Returns -1 for anything but exactly "iv".
     */
    public static int toInt(String s) {
        if (s.compareTo("iv") == 0) return f_iv;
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
