/*
 * Wraps a flags word that may use only the two bits defined here, 1 (devs) and 2 (aclhash). check
 * enforces this whether the value comes from a number or is read from an unmarshall context.
 * marshall writes the stored value back as one word. toString and toInt convert between a single
 * flag value and its name.
 */
package com.solrilor.nfast.marshall;

public class M_MakeBlobFilePerms_flags implements Marshallable {
    /* numeric constants (with obvious meanings): */
    public final static int                  f_devs = 1;
    public final static int                  f_aclhash = 2;

    /* collection of above: */
    public final static long FLAGS =
        f_devs | f_aclhash;

    /**
     * PRESENT holds the same bits as FLAGS.
     */
    public final static long PRESENT =
        f_devs | f_aclhash;

    /* value: */
    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Clearing the known bits leaves any stray ones. For example, 3 passes, while 4 and any
        // negative value throw.
        if (f < 0 || (f &~ FLAGS) != 0)
            throw new MarshallTypeError("M_MakeBlobFilePerms_flags contains unrecognized flags");
    }

    public M_MakeBlobFilePerms_flags(long f) throws MarshallTypeError { check(f); value = f; } // from int value
    /**
     * value keeps its default of 0, which check would also accept.
     */
    public M_MakeBlobFilePerms_flags()                              { }                  // can't do much with uninitialised

    /* unmarshallers: */
    public M_MakeBlobFilePerms_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError { long f = uctx.pullWord(); check(f); value = f; }

    /* marshaller: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError { mctx.stuffWord(value); }

    /* printout: */
    public void printout(PrintoutContext pctx) { pctx.println(toString(value)); }

    /* decode/encode functions: */
    public static String toString(long n) {
        // Only exact single-flag values have names, so 3, with both bits set, reaches default and
        // gives "???". The cast to int drops the upper 32 bits of the long.
        switch ((int) n) {
            case f_devs: return "devs"; //$NON-NLS-1$
            case f_aclhash: return "aclhash"; //$NON-NLS-1$
            default: return "???"; //$NON-NLS-1$
        }
    }

    public static int toInt(String s) {
        if (s.compareTo("devs")==0) return f_devs;
        if (s.compareTo("aclhash")==0) return f_aclhash;
        // A return of -1 means no name matched. Because it is negative, check would reject it if
        // it were passed back in as a value.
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
