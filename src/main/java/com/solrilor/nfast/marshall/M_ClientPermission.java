/*
 * Wraps a small integer code that is written to and read from a marshalling stream as one word,
 * with static helpers that map between codes and their names. The long constructor and the stream
 * constructor both pass the value through check before storing it, so neither path can set value
 * outside 0 to 3. The no-argument constructor skips the check and leaves value at 0.
 */
package com.solrilor.nfast.marshall;

/**
    Values of the M_ClientPermission enum
 */

public class M_ClientPermission implements Marshallable
{
    public static final int Unpriv = 1;
    public static final int Unix = 2;
    public static final int Wideopen = 3;
    public static final int LIMIT = 4;

    int value;

    /**
     * Accepts 0 through 3 only; for example, 3 passes, while 4 or -1 raises MarshallTypeError.
     */
    private static void check(long v) throws MarshallTypeError {
        if(!(v >= 0 && v < 4))
            throw new MarshallTypeError("M_ClientPermission must be >= 0 and < 4");
    }

    public M_ClientPermission(long v) throws MarshallTypeError {
        check(v);
        // The int cast loses nothing because check has already bounded v to 0..3.
        value = (int)v;
    }

    public M_ClientPermission() {
    }

    public M_ClientPermission(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        long v = uctx.pullWord();
        check(v);
        value = (int)v;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Matches one code per case; 0 passes check but has no case here, so it prints as "???".
     */
    public static String toString(long val) {
        switch ((int)val) {
            case Unpriv: return "Unpriv";
            case Unix: return "Unix";
            case Wideopen: return "Wideopen";
            default: return "???";
        }
    }

    /**
     * Needs an exact, case-sensitive match; any other name returns -1, which the long constructor
     * would then reject.
     */
    public static int toInt(String name) {
        if(name.compareTo("Unpriv") == 0) return Unpriv;
        if(name.compareTo("Unix") == 0) return Unix;
        if(name.compareTo("Wideopen") == 0) return Wideopen;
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
    
    /**
     * Always throws NullPointerException, so a null field of this type cannot be written through
     * this helper.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError 
	{
		throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) 
	{
		throw new NullPointerException();
    }
}
