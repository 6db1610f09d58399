/*
 * Validates a flags word for KWARv0 certificate data against an empty set of known flags, so
 * construction and unmarshalling both accept only 0 and throw MarshallTypeError for anything else.
 * The value is read and written as one word. printout shows ??? because toString names no flag,
 * and toInt recognises no name.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_KWARv0_ModCertData_flags implements Marshallable {

    public static final long FLAGS = 0x00000000;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x00000000;
    
    private static void check(final long f)
            throws MarshallTypeError {
        // With FLAGS at 0, ~FLAGS keeps every bit, so any set bit fails: 0x00010000 is rejected
        // even though it lies inside RESERVED, which check never consults.
        if(f >= 0 && (f & ~(FLAGS)) == 0)
            return;
        throw new MarshallTypeError("M_ModCertType_KWARv0_ModCertData_flags contains unrecognized flags");
    }

    long value;

    public M_ModCertType_KWARv0_ModCertData_flags(final long f)
            throws MarshallTypeError {
        check(f);
        this.value = f;
    }

    /**
     * Leaves value at 0, the only value check accepts.
     */
    public M_ModCertType_KWARv0_ModCertData_flags() {
    }

    public M_ModCertType_KWARv0_ModCertData_flags(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        final long f = uctx.pullWord();
        check(f);
        this.value = f;
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(final PrintoutContext pctx) {
        pctx.println(toString(value));
    }
        
    public static String toString(final long tag) {
        switch((int)tag) {
        default:
            return "???";
        }
    }

    public static int toInt(final String tag) {
        return -1;
    }

    public boolean equals(final Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    
    public static void marshallNull(final MarshallContext m)
            throws MarshallTypeError {
        throw(new NullPointerException());
    }

    public static void printoutNull(final PrintoutContext p) {
        throw(new NullPointerException());
    }

    
}
