/*
 * Holds a comparison code from 0 to LIMIT-1, sent and received as a single word. Codes coming in
 * through the numeric constructor or through an UnmarshallContext are checked first, and a value
 * outside the range throws MarshallTypeError before value is set. toString and toInt convert
 * between the six operator names and their codes for printing and parsing, and equals, hashCode
 * and clone are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TestVal implements Marshallable {
    public static final int LT = 1;
    public static final int EQ = 2;
    public static final int LE = 3;
    public static final int GT = 4;
    public static final int NE = 5;
    public static final int GE = 6;
    public static final int LIMIT = 7;

    int value;
    /**
     * Accepts 0 through 6; 0 is within range though it has no operator name.
     */
    private static void check(long code)
        throws MarshallTypeError
    {
        if (code < 0 || code >= LIMIT) {
            throw new MarshallTypeError("M_TestVal must be >= 0 and < "+LIMIT);
        }
    }
    public M_TestVal(long code)
        throws MarshallTypeError
    {
        check(code);
        value = (int)code;
    }
    /**
     * Without an argument value is 0, shown as ??? by printout.
     */
    public M_TestVal() { }

    public M_TestVal (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long code = uctx.pullWord();
        check(code);
        value = (int)code;
    }
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
    {
		throw new NullPointerException();
    }
    public void printout (PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
    }
    /**
     * The cast to int comes first, so the switch sees the low 32 bits of val.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 1:
                return "LT";
            case 2:
                return "EQ";
            case 3:
                return "LE";
            case 4:
                return "GT";
            case 5:
                return "NE";
            case 6:
                return "GE";
            default:
                return "???";
        }
    }
    /**
     * Example: toInt("LE") returns 3, and toString(3) gives LE back; a lower-case "le" returns -1.
     */
    public static int toInt (String str) {
            if (str.compareTo("LT")==0) return 1;
            if (str.compareTo("EQ")==0) return 2;
            if (str.compareTo("LE")==0) return 3;
            if (str.compareTo("GT")==0) return 4;
            if (str.compareTo("NE")==0) return 5;
            if (str.compareTo("GE")==0) return 6;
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
}
