/*
 * Represents a token state as an integer code carried in one word. Values are checked against
 * LIMIT on construction and decoding, and toString and toInt map the named codes to and from text.
 * Object operations go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_LogTokenState implements Marshallable {
    /**
     * The codes are not contiguous: 4 is skipped, but it still passes check because check tests
     * only the range 0 to 7.
     */
    public static final int
        Present=1,
        Reading=2,
        Writing=3,
        TokenAssemblyFailed=5,
        PhysTokenNotPresent=6,
        TimeLimitExceeded=7,
        LIMIT=8;
    int value;
    private static void check(long e) throws MarshallTypeError {
        // Accepts 0 to 7 inclusive; 8 is rejected. The values 0 and 4 pass but have no name.
        if (e < 0 || e >= 8) { throw new MarshallTypeError("M_LogTokenState must be >= 0 and < 8"); } }
    public M_LogTokenState (long e) throws MarshallTypeError { check(e); value = (int) e; }
    public M_LogTokenState () { }
    public M_LogTokenState (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { long e = uctx.pullWord(); check(e); value = (int) e; }
    public void marshall (MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord((long) value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val) {
        // Codes without a case, namely 0 and 4, print "???".
        switch ((int) val) {
            case Present: return "Present";
            case Reading: return "Reading";
            case Writing: return "Writing";
            case TokenAssemblyFailed: return "TokenAssemblyFailed";
            case PhysTokenNotPresent: return "PhysTokenNotPresent";
            case TimeLimitExceeded: return "TimeLimitExceeded";
            default: return "???";
        }
    }
    /**
     * Names are matched exactly and case-sensitively; an unknown name returns -1.
     */
    public static int toInt(String str) {
        if (str.compareTo("Present") == 0) return Present;
        if (str.compareTo("Reading") == 0) return Reading;
        if (str.compareTo("Writing") == 0) return Writing;
        if (str.compareTo("TokenAssemblyFailed") == 0) return TokenAssemblyFailed;
        if (str.compareTo("PhysTokenNotPresent") == 0) return PhysTokenNotPresent;
        if (str.compareTo("TimeLimitExceeded") == 0) return TimeLimitExceeded;
        return -1;
    }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }    
}
