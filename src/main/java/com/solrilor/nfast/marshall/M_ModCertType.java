/*
 * Holds one certificate-type enumeration value that travels as a single word: the
 * UnmarshallContext constructor reads it with pullWord and marshall writes it back with stuffWord.
 * Both the long constructor and the reading constructor reject anything outside 0 to 5 before
 * storing it. The static toString and toInt map between the named constants and their names for
 * printout and parsing. equals, hashCode and clone all delegate to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_ModCertType implements Marshallable {

    public static final int KeyGen = 2;
    public static final int ImpathKX = 3;
    public static final int StateCert = 4;
    public static final int KWARv0 = 5;
    public static final int LIMIT = 6;
    
    private static void check(final long val)
            throws MarshallTypeError {
        // Accepts 0 through 5, the same bound as LIMIT; 0 and 1 pass even though no constant names
        // them, so they print as ???.
        if(val >= 0 && val < 6)
            return;
        throw new MarshallTypeError("M_ModCertType must be >= 0 and < 6");
    }

    int value;

    public M_ModCertType(final long val)
            throws MarshallTypeError {
        check(val);
        this.value = (int)val;
    }

    public M_ModCertType() {
    }

    public M_ModCertType(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        final long val = uctx.pullWord();
        check(val);
        this.value = (int)val;
    }

    public void marshall(final MarshallContext mctx)
            throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(final PrintoutContext pctx) {
        pctx.println(toString(this.value));
    }
        
    public static String toString(final long tag) {
        // The long is cast to int before matching, so only its low 32 bits count: 0x100000002
        // prints as KeyGen.
        switch((int)tag) {
        case KeyGen:
            return "KeyGen";
        case ImpathKX:
            return "ImpathKX";
        case StateCert:
            return "StateCert";
        case KWARv0:
            return "KWARv0";
        default:
            return "???";
        }
    }

    /**
     * Matching is exact and case-sensitive; any other name returns -1, and a null tag throws
     * NullPointerException from compareTo.
     */
    public static int toInt(final String tag) {
        if(tag.compareTo("KeyGen") == 0)
            return KeyGen;
        if(tag.compareTo("ImpathKX") == 0)
            return ImpathKX;
        if(tag.compareTo("StateCert") == 0)
            return StateCert;
        if(tag.compareTo("KWARv0") == 0)
            return KWARv0;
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
