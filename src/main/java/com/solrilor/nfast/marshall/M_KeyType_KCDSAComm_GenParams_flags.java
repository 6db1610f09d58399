/*
 * Wraps a one-bit flags word in which only the iv bit is defined. It also maps that bit to and
 * from its name. Every constructor that takes a value runs check first, so value can only be 0 or
 * 1 when set that way. Marshalling writes the stored word unchanged, and the other object
 * operations are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_KCDSAComm_GenParams_flags implements Marshallable
{
    public static final  int f_iv = 0x1;
    public static final long FLAGS = 0x1L;
    public static final long PRESENT = 0x1L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Rejects negative words and any bit other than 0x1; for example 2 fails.
        if (f < 0 || (f & 0xfffffffffffffffeL) != 0) {
            throw new MarshallTypeError("M_KeyType_KCDSAComm_GenParams_flags contains unrecognized flags");
        } else {
            return;
        }
    }
    public M_KeyType_KCDSAComm_GenParams_flags(long f) throws MarshallTypeError { check(f); this.value = f; }
    /**
     * Leaves value at 0, which check would also accept.
     */
    public M_KeyType_KCDSAComm_GenParams_flags() { }
    public M_KeyType_KCDSAComm_GenParams_flags(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val)
    {
        // Only the exact value 1 has a name, so 0 prints "???".
        switch ((int) val) { case 0x1: return "iv";
        default: return "???"; }
    }
    public static int toInt(String str) {
        // The match is exact and case-sensitive; any other string, such as "IV", returns -1.
        if (str.compareTo("iv") == 0) { return 0x1; }
        return -1;
     }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }}
