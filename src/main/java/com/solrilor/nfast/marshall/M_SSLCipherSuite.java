/*
 * Wraps one SSL/TLS cipher-suite code as a marshallable value held in an int. Both value
 * constructors pass the code through check, which accepts 0 to 53 inclusive, and marshall writes
 * it back out as a single word. The static toString and toInt convert between the named codes and
 * their text, and printout prints through toString. Equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_SSLCipherSuite implements Marshallable
{
    /**
     * The codes are not contiguous. Gaps such as 6, 7 and 11 to 16 have no name but still pass
     * check.
     */
    public static final int None = 0;
    public static final int SSL3_NULL_MD5 = 1;
    public static final int SSL3_NULL_SHA = 2;
    public static final int SSL3_RC4_40_MD5 = 3;
    public static final int SSL3_RC4_128_MD5 = 4;
    public static final int SSL3_RC4_128_SHA = 5;
    public static final int SSL3_DES_40_SHA = 8;
    public static final int SSL3_DES_SHA = 9;
    public static final int SSL3_DES3_SHA = 10;
    public static final int TLS_NULL_MD5 = 17;
    public static final int TLS_NULL_SHA = 18;
    public static final int TLS_RC4_40_MD5 = 19;
    public static final int TLS_RC4_128_MD5 = 20;
    public static final int TLS_RC4_128_SHA = 21;
    public static final int TLS_DES_40_SHA = 24;
    public static final int TLS_DES_SHA = 25;
    public static final int TLS_DES3_SHA = 26;
    public static final int TLS_AES_128_SHA = 47;
    public static final int TLS_AES_256_SHA = 53;
    /**
     * LIMIT is one past the highest named code. check hardcodes the same bound, 54, instead of
     * reading this field.
     */
    public static final int LIMIT = 54;

    /**
     * Package-private raw code. The default constructor leaves it at 0, which is None.
     */
    int value;

    private static void check(long value)
        throws MarshallTypeError
    {
        // The range test runs on the long before the int cast, so a value like 4294967297 is
        // rejected instead of wrapping to 1.
        if (!(value >= 0L && value < 54L))
            throw new MarshallTypeError("M_SSLCipherSuite must be >= 0 and < 54");
    }

    /** Construct from Java value */
    public M_SSLCipherSuite(long value)
        throws MarshallTypeError
    {
        // Validation comes before the cast, so an out-of-range long throws MarshallTypeError and
        // is never stored.
        check(value);
        this.value = (int)value;
    }

    /** Default constructor */
    public M_SSLCipherSuite()
    {
    }

    /** Construct a M_SSLCipherSuite by unmarshalling some incoming data */
    public M_SSLCipherSuite(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Reads one word from the incoming data; anything at or above 54 is rejected before it is
        // stored.
        long v = uc.pullWord();
        M_SSLCipherSuite.check(v);
        value = (int) v;
    }

    /** Marshalling routine which marshalls the value as a word */
    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        // value is not checked again here; a default-constructed instance writes 0.
        mc.stuffWord(value);
    }

    public void printout(PrintoutContext pc)
    {
        // A code that passes check but has no name, such as 7, prints as "???".
        pc.println(toString(value));
    }

    public static String toString(long v)
    {
        // The long is narrowed to int before matching, and no range check is applied. For example,
        // 4294967297 narrows to 1 and returns "SSL3_NULL_MD5".
        switch (((int) v))
        {
            case None:
                return "None";
            case SSL3_NULL_MD5:
                return "SSL3_NULL_MD5";
            case SSL3_NULL_SHA:
                return "SSL3_NULL_SHA";
            case SSL3_RC4_40_MD5:
                return "SSL3_RC4_40_MD5";
            case SSL3_RC4_128_MD5:
                return "SSL3_RC4_128_MD5";
            case SSL3_RC4_128_SHA:
                return "SSL3_RC4_128_SHA";
            case SSL3_DES_40_SHA:
                return "SSL3_DES_40_SHA";
            case SSL3_DES_SHA:
                return "SSL3_DES_SHA";
            case SSL3_DES3_SHA:
                return "SSL3_DES3_SHA";
            case TLS_NULL_MD5:
                return "TLS_NULL_MD5";
            case TLS_NULL_SHA:
                return "TLS_NULL_SHA";
            case TLS_RC4_40_MD5:
                return "TLS_RC4_40_MD5";
            case TLS_RC4_128_MD5:
                return "TLS_RC4_128_MD5";
            case TLS_RC4_128_SHA:
                return "TLS_RC4_128_SHA";
            case TLS_DES_40_SHA:
                return "TLS_DES_40_SHA";
            case TLS_DES_SHA:
                return "TLS_DES_SHA";
            case TLS_DES3_SHA:
                return "TLS_DES3_SHA";
            case TLS_AES_128_SHA:
                return "TLS_AES_128_SHA";
            case TLS_AES_256_SHA:
                return "TLS_AES_256_SHA";
            default:
                // Any unnamed code ends up here, for example 6 or 54.
                return "???";
        }
    }

    /**
     * Inverse of toString using exact, case-sensitive comparison. s must not be null, because
     * compareTo is called on it.
     */
    public static int toInt(String s)
    {
        if (s.compareTo("None") == 0)
            return 0;
        if (s.compareTo("SSL3_NULL_MD5") == 0)
            return 1;
        if (s.compareTo("SSL3_NULL_SHA") == 0)
            return 2;
        if (s.compareTo("SSL3_RC4_40_MD5") == 0)
            return 3;
        if (s.compareTo("SSL3_RC4_128_MD5") == 0)
            return 4;
        if (s.compareTo("SSL3_RC4_128_SHA") == 0)
            return 5;
        if (s.compareTo("SSL3_DES_40_SHA") == 0)
            return 8;
        if (s.compareTo("SSL3_DES_SHA") == 0)
            return 9;
        if (s.compareTo("SSL3_DES3_SHA") == 0)
            return 10;
        if (s.compareTo("TLS_NULL_MD5") == 0)
            return 17;
        if (s.compareTo("TLS_NULL_SHA") == 0)
            return 18;
        if (s.compareTo("TLS_RC4_40_MD5") == 0)
            return 19;
        if (s.compareTo("TLS_RC4_128_MD5") == 0)
            return 20;
        if (s.compareTo("TLS_RC4_128_SHA") == 0)
            return 21;
        if (s.compareTo("TLS_DES_40_SHA") == 0)
            return 24;
        if (s.compareTo("TLS_DES_SHA") == 0)
            return 25;
        if (s.compareTo("TLS_DES3_SHA") == 0)
            return 26;
        if (s.compareTo("TLS_AES_128_SHA") == 0)
            return 47;
        if (s.compareTo("TLS_AES_256_SHA") == 0)
            return 53;
        // -1 means no name matched, including for "???". Passing -1 to the long constructor would
        // throw MarshallTypeError.
        return -1;
    }

    public boolean equals(Object other)
    {
        // Equality, hashing and cloning all go through MarshallContext helpers, the same pattern
        // every type in this package uses.
        return MarshallContext.equals(this, other);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError
    {
        // Static hook for a null instance. It always throws NullPointerException, and printoutNull
        // does the same.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}
