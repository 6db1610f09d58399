/*
 * Wraps a flags word for prime field data, for which no named flags exist. FLAGS is 0, so check
 * lets through only the value 0, whether it comes from the long constructor or from a word read
 * during unmarshalling.
 */
package com.solrilor.nfast.marshall;

public class M_FieldType_Prime_Data_flags implements Marshallable {
    
    public static final long
        FLAGS = (long) 0L;
    
    /**
     * RESERVED equals 0xffff0000, the same high half that M_FieldType_Data_Prime allows in its own
     * inline flags test. check here uses only FLAGS.
     */
    public static final long
        RESERVED = (long) 4294901760L,
        PRESENT = (long) 0L;
    
    private static void check(long f) throws MarshallTypeError {
        // With FLAGS at 0, ~FLAGS has every bit set, so any nonzero f throws; for example f =
        // 0x10000 is rejected.
        if(f<0 || (f&~(FLAGS))!=0) throw new MarshallTypeError("M_FieldType_Prime_Data_flags contains unrecognized flags");
    }

    long value;
    public M_FieldType_Prime_Data_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_FieldType_Prime_Data_flags() { }
    public M_FieldType_Prime_Data_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f=uctx.pullWord();
        check(f);
        value=f;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    /**
     * There are no cases, so every value prints as ???, including 0.
     */
    public static String toString(long val) {
        switch((int)val) {
        default: return "???";
        }
    }

    /**
     * No names are defined, so every string gives -1.
     */
    public static int toInt(String str) {
        return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode(){ return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
