/*
 * Wraps an int code naming a signer kind and marshals it as a single word. Values that come in
 * through the long constructor or the UnmarshallContext constructor must pass check, while the
 * no-argument constructor leaves value at 0. toString and toInt map between codes and their names.
 */
package com.solrilor.nfast.marshall;

public class M_SignerType implements Marshallable {

    public static final int KLF = 1;
    public static final int KML = 2;
    public static final int AppKey = 3;
    /**
     * LIMIT is one past the largest named code and matches the upper bound of 4 used in check.
     */
    public static final int LIMIT = 4;


    private static final void check(long i) throws MarshallTypeError {
        // The equality i == (int)i rejects longs outside the int range before the 0..3 test. For
        // example, 4294967297 casts to 1 but fails the equality, so it throws instead of becoming
        // KLF.
        if ( i == (int)i && i >= 0 && i < 4 ) return;
        throw new MarshallTypeError("M_SignerType must be >= 0 and < 4");
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        mc.stuffWord(value);
    }

    public void printout(PrintoutContext pc) {
        pc.println(toString(value));
    }

    public static String toString(long value_) {
        switch( (int)value_ ) {
        case KLF: return "KLF";
        case KML: return "KML";
        case AppKey: return "AppKey";
        // Any code without a name prints as ???, including 0, which check accepts.
        default: return "???";
        }
    }
    /**
     * Matching is exact and case-sensitive, because compareTo returns 0 only for identical
     * strings. An unknown name gives -1, which the long constructor would reject.
     */
    public static int toInt(String string) {
        if (string.compareTo("KLF") == 0) return KLF;
        if (string.compareTo("KML") == 0) return KML;
        if (string.compareTo("AppKey") == 0) return AppKey;
        return -1;
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        throw new NullPointerException();
    }
 
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }

    /**
     * The long is checked before it is narrowed, so the cast to int never truncates an accepted
     * value.
     */
    public M_SignerType(long value_) throws MarshallTypeError { check(value_); value = (int)value_; }

    public M_SignerType() { }

    public M_SignerType(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        long val = uc.pullWord();
        check(val);
        value = (int)val;
    }
    /**
     * Package-private code that marshall writes. It is 0 when the object is built with the
     * no-argument constructor.
     */
    int value;
}
