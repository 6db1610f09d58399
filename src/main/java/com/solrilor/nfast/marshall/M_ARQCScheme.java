/*
 * Holds an ARQC scheme number that must lie from 0 up to but not including 11, checked both when
 * built from a long and when read from the stream. It is marshalled as a single word. toString and
 * toInt convert between the named constants and their text, returning ??? and -1 for anything
 * unnamed.
 */
package com.solrilor.nfast.marshall;

public class M_ARQCScheme implements Marshallable {
    public static final int EMV2000 = 1;
    public static final int EMV2004 = 2;
    public static final int MCHIP21 = 3;
    public static final int VIS10 = 4;
    public static final int VIS10TDS = 5;
    public static final int MCHIP21TDS = 6;
    public static final int VIS18 = 7;
    public static final int VIS18TDS = 8;
    public static final int VIS22 = 9;
    public static final int VIS22TDS = 10;
    /**
     * One past the last named scheme and equal to the check's upper bound; it has no name in
     * toString or toInt.
     */
    public static final int LIMIT = 11;

    /** Value of M_ARQCScheme */
    int /* M_ARQCScheme */ value;

    /**
     * Zero passes this check but has no name, so toString prints ??? for it.
     */
    private static void check(long e) throws MarshallTypeError {
        if (e < 0 || e >= 11)
            throw new MarshallTypeError("M_ARQCScheme must be >= 0 and < 11");
    }

    public M_ARQCScheme(long e) throws MarshallTypeError {
        check(e);
        value = (int)e;
    }

    /**
     * Leaves value at 0, which is in range but unnamed.
     */
    public M_ARQCScheme() {
    }

    /**
     * A decoded word outside the range is rejected with MarshallTypeError before it is stored.
     */
    public M_ARQCScheme(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long e = uctx.pullWord();
        check(e);
        value = (int)e;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(M_ARQCScheme.toString(value));
    }

    public static String toString(long val) {
        // The long is truncated to int before matching, so 4294967297 becomes 1 and prints
        // EMV2000.
        switch ((int)val) {
        case EMV2000:
            return "EMV2000";
        case EMV2004:
            return "EMV2004";
        case MCHIP21:
            return "MCHIP21";
        case VIS10:
            return "VIS10";
        case VIS10TDS:
            return "VIS10TDS";
        case MCHIP21TDS:
            return "MCHIP21TDS";
        case VIS18:
            return "VIS18";
        case VIS18TDS:
            return "VIS18TDS";
        case VIS22:
            return "VIS22";
        case VIS22TDS:
            return "VIS22TDS";
        default:
            return "???";
        }
    }

    public static int toInt(String str) {
        // Matching is exact and case-sensitive; a null str throws NullPointerException, and -1
        // would fail check if passed to the constructor.
        if (str.compareTo("EMV2000")==0) {
            return EMV2000;
        } else if (str.compareTo("EMV2004")==0) {
            return EMV2004;
        } else if (str.compareTo("MCHIP21")==0) {
            return MCHIP21;
        } else if (str.compareTo("VIS10")==0) {
            return VIS10;
        } else if (str.compareTo("VIS10TDS")==0) {
            return VIS10TDS;
        } else if (str.compareTo("MCHIP21TDS")==0) {
            return MCHIP21TDS;
        } else if (str.compareTo("VIS18")==0) {
            return VIS18;
        } else if (str.compareTo("VIS18TDS")==0) {
            return VIS18TDS;
        } else if (str.compareTo("VIS22")==0) {
            return VIS22;
        } else if (str.compareTo("VIS22TDS")==0) {
            return VIS22TDS;
        } else {
            return -1;
        }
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

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
