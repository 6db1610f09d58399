/*
 * Represents a share state as one of a small set of integer codes, read and written as a single
 * word. Decoding and the long constructor accept only values from 0 up to LIMIT minus 1. toString
 * and toInt translate between the named codes and their text.
 */
package com.solrilor.nfast.marshall;

public class M_LogTokenShareState implements Marshallable {
    /**
     * LIMIT is the exclusive upper bound used by check; 0 has no name but still lies inside the
     * accepted range.
     */
    public static final int
        OK=1,
        NotYetWritten=2,
        NotYetRead=3,
        LIMIT=4;
    int value;
    private static void check(long e) throws MarshallTypeError {
        // Accepts 0 to 3 inclusive, so 3 passes and 4 fails, and the cast to int is done only
        // after this check.
        if (e < 0 || e >= 4) { throw new MarshallTypeError("M_LogTokenShareState must be >= 0 and < 4"); } }
    public M_LogTokenShareState (long e) throws MarshallTypeError { check(e); value = (int) e; }
    public M_LogTokenShareState () { }
    public M_LogTokenShareState (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { long e = uctx.pullWord(); check(e); value = (int) e; }
    public void marshall (MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord((long) value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val) {
        // Only codes 1 to 3 are named; 0, the default value, prints "???".
        switch ((int) val) {
            case OK: return "OK";
            case NotYetWritten: return "NotYetWritten";
            case NotYetRead: return "NotYetRead";
            default: return "???";
        }
    }
    public static int toInt(String str) {
        // The comparison is exact and case-sensitive, and an unmatched string returns -1.
        if (str.compareTo("OK") == 0) return OK;
        if (str.compareTo("NotYetWritten") == 0) return NotYetWritten;
        if (str.compareTo("NotYetRead") == 0) return NotYetRead;
        return -1;
    }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }    
}
