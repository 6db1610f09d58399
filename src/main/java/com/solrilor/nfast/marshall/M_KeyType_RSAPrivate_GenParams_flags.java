/*
 * Wraps the RSA private-key generation flags word, which has the bits given_e (0x1), nchecks (0x2)
 * and UseStrongPrimes (0x4). It validates the word on construction and decoding, writes it back
 * unchanged, and maps one bit at a time to or from its name. MarshallContext handles equality,
 * hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_RSAPrivate_GenParams_flags implements Marshallable
{
    public static final  int f_given_e = 0x1;
    public static final  int f_nchecks = 0x2;
    public static final  int f_UseStrongPrimes = 0x4;
    /**
     * FLAGS is the union of all three bits, and PRESENT equals f_given_e | f_nchecks.
     */
    public static final long FLAGS = 0x7L;
    public static final long PRESENT = 0x3L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Bits above 0x4, or a negative word, are rejected; for example 7 passes and 8 fails.
        if (f < 0 || (f & 0xfffffffffffffff8L) != 0) {
            throw new MarshallTypeError("M_KeyType_RSAPrivate_GenParams_flags contains unrecognized flags");
        } else {
            return;
        }
    }
    public M_KeyType_RSAPrivate_GenParams_flags(long f) throws MarshallTypeError { check(f); this.value = f; }
    public M_KeyType_RSAPrivate_GenParams_flags() { }
    public M_KeyType_RSAPrivate_GenParams_flags(UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }
    public static String toString(long val)
    {
        // Each case names one bit alone, so a combined word such as 3, or 0, prints "???".
        switch ((int) val) { case 0x1: return "given_e";
case 0x2: return "nchecks";
case 0x4: return "UseStrongPrimes";
        default: return "???"; }
    }
    public static int toInt(String str) {
        // The names are compared exactly and case-sensitively, each returning its single bit; an
        // unknown name returns -1.
        if (str.compareTo("given_e") == 0) { return 0x1; }
if (str.compareTo("nchecks") == 0) { return 0x2; }
if (str.compareTo("UseStrongPrimes") == 0) { return 0x4; }
        return -1;
     }
    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }}
