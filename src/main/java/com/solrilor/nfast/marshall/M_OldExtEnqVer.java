/*
 * Wraps a two-valued code, 0 or 1, that is written and read as one word through the marshalling
 * contexts, and converts between the code and its name for printing and lookup.
 */
package com.solrilor.nfast.marshall;

public class M_OldExtEnqVer implements Marshallable
{
    public static final int Zero                           =0x0;
    public static final int One                            =0x1;
    public static final int LIMIT                          =0x2;
    int value;
    /**
     * Rejects anything outside 0 to LIMIT-1: for example, 2 or -1 throws. A value set by either
     * checking constructor is therefore always 0 or 1.
     */
    private static final void check(long value) throws MarshallTypeError
    {
        if(value<0 || value>=LIMIT)
            throw new MarshallTypeError("M_OldExtEnqVer must be >= 0 and < 2");
    }

    public void marshall(MarshallContext cxt)  throws MarshallTypeError
    {
        cxt.stuffWord(value);
    }

    public void printout(PrintoutContext cxt) {cxt.println(toString(value)); }
    public static String toString(long v)
    {
        switch((int)v)
        {
        case Zero: return "Zero";
        case One: return "One";
        // Unknown codes print as ??? instead of throwing.
        default: return "???";
        }
    }
    public static int toInt(String name)
    {
        if(name.compareTo("Zero")==0) return Zero;
        if(name.compareTo("One")==0) return One;
        // Matching is exact and case-sensitive, so any other name yields -1, which check would
        // reject.
        return -1;
    }
    public boolean equals(Object other) { return MarshallContext.equals(this,other); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext cxt) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
    public M_OldExtEnqVer(long v) throws MarshallTypeError {check(v); value=(int)v;}
    public M_OldExtEnqVer() {}

    public M_OldExtEnqVer(UnmarshallContext cxt)  throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        long v=cxt.pullWord();
        // Validation happens before assignment, so a word such as 5 from the stream throws and no
        // object is built.
        check(v);
        value=(int)v;
    }
};
