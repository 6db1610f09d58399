/*
 * Holds an enumerated word whose legal values run from 0 up to, but not including, LIMIT. Both
 * value-taking constructors run check before storing the number, and marshall writes it back as a
 * word; toString and toInt map 1 and 2 to and from the names NFFHMAC1 and PRNG1.
 */
package com.solrilor.nfast.marshall;

public class M_FwAuthType implements Marshallable
{

    public static final int NFFHMAC1 = 1;
    public static final int PRNG1 = 2;
    /**
     * LIMIT is the exclusive upper bound used by check, not a legal value itself.
     */
    public static final int LIMIT = 3;

    int value;

    /**
     * Accepts 0, 1 and 2; 3 or a negative word raises MarshallTypeError. Zero passes the check
     * although it has no name.
     */
    private static void check(long e) throws MarshallTypeError {
        if (!(e >= 0 &&
                e < M_FwAuthType.LIMIT))
            throw new MarshallTypeError(
                    "M_FwAuthType must be >= 0 and < 3");
    }

    public M_FwAuthType(long e) throws MarshallTypeError {
        check(e);
        this.value = (int) e;
    }

    public M_FwAuthType() {
    }

    public M_FwAuthType(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long e;
        e = uctx.pullWord();
        check(e);
        this.value = (int) e;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Because 0 has no case, a value of 0 prints as "???" like any unknown number.
     */
    public static String toString(long val) {
        switch ((int) val) {
            case NFFHMAC1:
                return "NFFHMAC1";
            case PRNG1:
                return "PRNG1";

            default:
                return "???";
        }
    }

    /**
     * Unknown names give -1, which check would reject if passed to the long constructor.
     */
    public static int toInt(String str) {
        if (str.compareTo("NFFHMAC1") == 0)
            return NFFHMAC1;
        if (str.compareTo("PRNG1") == 0)
            return PRNG1;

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

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
