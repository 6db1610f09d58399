/*
 * Wraps a flags word for which no flag bits are defined. Because FLAGS is 0, check accepts only
 * zero, so building from a number or reading from an unmarshall context throws MarshallTypeError
 * for any other value. marshall writes the stored value as one word.
 */
package com.solrilor.nfast.marshall;

public class M_MakeBlobFile_flags implements Marshallable {
    /* collection of flags: */
    public final static long FLAGS =
        0;

    public final static long RESERVED =
        0xffff0000L;

    public final static long PRESENT =
        0;

    /* value: */
    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // With FLAGS at 0, f &~ FLAGS equals f itself, so 1 or 0x10000 throws and only 0 passes.
        if (f < 0 || (f &~ FLAGS) != 0)
            throw new MarshallTypeError("M_MakeBlobFile_flags contains unrecognized flags");
    }

    public M_MakeBlobFile_flags(long f) throws MarshallTypeError { check(f); value = f; } // from int value
    /**
     * value stays at 0, the one value that check allows.
     */
    public M_MakeBlobFile_flags()                              { }                  // can't do much with uninitialised

    /* unmarshallers: */
    public M_MakeBlobFile_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }

    /* marshaller: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }

    /* printout: */
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }

    /* decode/encode functions: */
    public static String toString(long n) {
        // The switch has only a default branch, so every input yields "???".
        switch ((int) n) {
            default: return "???"; //$NON-NLS-1$
        }
    }

    public static int toInt(String s) {
        // With no names defined, every string maps to -1.
        return -1;     /* must appear as a number */
    }

    /* auxiliary stuff, via some periphrasis: */
    public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /* for consistency with primitive types */
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
};
