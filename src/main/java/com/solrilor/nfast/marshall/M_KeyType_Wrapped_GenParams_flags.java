/*
 * Wraps a flags word with no defined bits, so zero is the only value it accepts. Constructors that
 * take a word validate it before storing it, and marshall writes the stored word. toString and
 * toInt never find a name. Comparison, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Wrapped_GenParams_flags implements Marshallable
{
    public static final long FLAGS = 0x0L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // The mask covers every bit, so any nonzero word, such as 1 or 0x10000, fails and only 0
        // passes.
        if (f < 0 || (f & 0xffffffffffffffffL) != 0) {
            throw new MarshallTypeError("M_KeyType_Wrapped_GenParams_flags contains unrecognized flags");
        } else {
            return;
        }
    }
    public M_KeyType_Wrapped_GenParams_flags(long f) throws MarshallTypeError { check(f); this.value = f; }
    /**
     * The default value of 0 is the one word that check allows.
     */
    public M_KeyType_Wrapped_GenParams_flags() { }
    public M_KeyType_Wrapped_GenParams_flags(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val)
    {
        // The switch has no cases, so every value, including 0, prints "???".
        switch ((int) val) { 
        default: return "???"; }
    }
    public static int toInt(String str) {
        // No name is defined, so every string maps to -1.
        return -1;
     }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }}
