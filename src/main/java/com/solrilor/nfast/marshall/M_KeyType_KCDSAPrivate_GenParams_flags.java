/*
 * Wraps a one-bit flags word in which only the dlg bit, 0x1, is defined, and converts between that
 * bit and its name. Constructors that take a raw or decoded word validate it with check, so value
 * stays 0 or 1. marshall writes value without checking it again. Equality, hashing and cloning are
 * delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_KCDSAPrivate_GenParams_flags implements Marshallable
{
    public static final  int f_dlg = 0x1;
    public static final long FLAGS = 0x1L;
    public static final long PRESENT = 0x1L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Any bit above 0x1, or a negative word, is rejected; 1 and 0 pass.
        if (f < 0 || (f & 0xfffffffffffffffeL) != 0) {
            throw new MarshallTypeError("M_KeyType_KCDSAPrivate_GenParams_flags contains unrecognized flags");
        } else {
            return;
        }
    }
    public M_KeyType_KCDSAPrivate_GenParams_flags(long f) throws MarshallTypeError { check(f); this.value = f; }
    /**
     * value stays 0, a word that check accepts.
     */
    public M_KeyType_KCDSAPrivate_GenParams_flags() { }
    public M_KeyType_KCDSAPrivate_GenParams_flags(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val)
    {
        // The switch names only the single value 1; 0 falls to "???".
        switch ((int) val) { case 0x1: return "dlg";
        default: return "???"; }
    }
    public static int toInt(String str) {
        // Returns the bit for the exact, case-sensitive name "dlg", and -1 for anything else.
        if (str.compareTo("dlg") == 0) { return 0x1; }
        return -1;
     }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }}
