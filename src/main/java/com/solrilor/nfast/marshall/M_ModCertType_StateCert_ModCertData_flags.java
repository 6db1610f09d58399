/*
 * Validates a flags word for StateCert certificate data against an empty set of known flags, so
 * only 0 survives the constructors and every other word raises MarshallTypeError. It marshalls as
 * one word. Because no flag has a name, toString always yields ??? and toInt always yields -1.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType_StateCert_ModCertData_flags implements Marshallable {

    public static final long FLAGS = 0x00000000;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x00000000;
    
    private static void check(final long f)
            throws MarshallTypeError {
        // ~FLAGS is all ones because FLAGS is 0, so a value such as 0x00040000 fails here although
        // RESERVED covers it; the field check in M_ModCertType_ModCertData_StateCert allows those
        // bits.
        if(f >= 0 && (f & ~(FLAGS)) == 0)
            return;
        throw new MarshallTypeError("M_ModCertType_StateCert_ModCertData_flags contains unrecognized flags");
    }

    long value;

    public M_ModCertType_StateCert_ModCertData_flags(final long f)
            throws MarshallTypeError {
        check(f);
        this.value = f;
    }

    /**
     * value defaults to 0, which check would accept.
     */
    public M_ModCertType_StateCert_ModCertData_flags() {
    }

    public M_ModCertType_StateCert_ModCertData_flags(final UnmarshallContext uctx)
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
