/*
 * Holds one key-type code and converts it between a number, a name and a one-word encoding. The
 * numeric and unmarshalling constructors both pass the value through check before storing it, so
 * an instance built that way holds a value from 0 to 74. The no-argument constructor skips the
 * check and leaves the value at 0, which is Any. marshall writes the stored int with stuffWord,
 * and printout prints the name that the static toString finds for it. equals, hashCode and clone
 * hand the object to the matching MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType implements Marshallable {
    /**
     * The named codes are not contiguous. For example, 4 and 8 to 10 have no constant, yet check
     * still accepts them because it only tests the range.
     */
    public static final int Any = 0;
    public static final int RSAPublic = 1;
    public static final int RSAPrivate = 2;
    public static final int DSAPublic = 3;
    public static final int DHPublic = 5;
    public static final int DHPrivate = 6;
    public static final int Random = 7;
    public static final int DES = 11;
    public static final int DES3 = 12;
    public static final int None = 13;
    public static final int ArcFour = 15;
    public static final int CAST = 18;
    public static final int DSAPrivate = 19;
    public static final int DSAComm = 20;
    public static final int Void = 21;
    public static final int Wrapped = 23;
    public static final int DKTemplate = 24;
    public static final int HMACMD5 = 26;
    public static final int HMACSHA1 = 27;
    public static final int HMACRIPEMD160 = 28;
    public static final int Serpent = 29;
    public static final int Rijndael = 30;
    public static final int Twofish = 31;
    public static final int CAST256 = 32;
    public static final int Blowfish = 33;
    public static final int HMACSHA256 = 34;
    public static final int HMACSHA384 = 35;
    public static final int HMACSHA512 = 36;
    public static final int HMACTiger = 37;
    public static final int SSLMasterSecret = 38;
    public static final int KCDSAPublic = 39;
    public static final int KCDSAPrivate = 40;
    public static final int DES2 = 41;
    public static final int KCDSAComm = 42;
    public static final int SEED = 43;
    public static final int ECPublic = 44;
    public static final int ECPrivate = 45;
    public static final int ECDSAPublic = 46;
    public static final int ECDSAPrivate = 47;
    public static final int ECDHPrivate = 48;
    public static final int ECDHPublic = 49;
    public static final int HMACSHA224 = 50;
    public static final int ARIA = 51;
    public static final int Camellia = 52;
    public static final int ECDHLaxPrivate = 53;
    public static final int ECDHLaxPublic = 54;
    public static final int DSACommVariableSeed = 55;
    public static final int DSACommFIPS186_3 = 56;
    public static final int X25519Public = 59;
    public static final int X25519Private = 60;
    public static final int Ed25519Public = 65;
    public static final int Ed25519Private = 66;
    public static final int TUAKSubscriber = 67;
    public static final int TUAKTOP = 68;
    public static final int TUAKTOPC = 69;
    public static final int DHExPublic = 73;
    public static final int DHExPrivate = 74;
    /**
     * LIMIT is one past the highest named code (DHExPrivate = 74) and equals the upper bound
     * hard-coded in check.
     */
    public static final int LIMIT = 75;

    /**
     * The code as an int. It is narrowed from a long only after check has confined it to 0..74, so
     * the cast cannot wrap.
     */
    int value;

    /**
     * Rejects a negative value or anything at or above 75. For example, 74 passes and 75 throws
     * MarshallTypeError.
     */
    private static void check(long checkval) throws MarshallTypeError {
      if (checkval < 0 || checkval >= 75) {
        throw new MarshallTypeError("M_KeyType must be >= 0 and < 75");
      }
    }

    /**
     * The value is checked as a long before the cast, so a value such as 2^32 + 1 is rejected
     * instead of being truncated to 1.
     */
    public M_KeyType(long newval) throws MarshallTypeError {
        check(newval);
        value = (int)newval;
    }

    /**
     * Leaves value at its default of 0 (Any) without calling check.
     */
    public M_KeyType() {
    }

    /**
     * Reads one word from uctx as a long and validates it before narrowing it to int. An
     * out-of-range code throws MarshallTypeError and no object is built.
     */
    public M_KeyType(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long rawval = uctx.pullWord();
        check(rawval);
        value = (int)rawval;
    }

    /**
     * The code goes out as a single word, matching the single pullWord in the unmarshalling
     * constructor, so an encoded value reads back to the same code.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    /**
     * Prints the symbolic name, not the number, so an in-range code without a constant prints as
     * "???".
     */
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /**
     * Maps each named code to its constant's spelling. The long is cast to int for the switch, and
     * any value without a case, such as 4 or 75, falls to the default.
     */
    public static String toString(long val) {
        switch((int)val) {
        case Any: return "Any";
        case RSAPublic: return "RSAPublic";
        case RSAPrivate: return "RSAPrivate";
        case DSAPublic: return "DSAPublic";
        case DHPublic: return "DHPublic";
        case DHPrivate: return "DHPrivate";
        case Random: return "Random";
        case DES: return "DES";
        case DES3: return "DES3";
        case None: return "None";
        case ArcFour: return "ArcFour";
        case CAST: return "CAST";
        case DSAPrivate: return "DSAPrivate";
        case DSAComm: return "DSAComm";
        case Void: return "Void";
        case Wrapped: return "Wrapped";
        case DKTemplate: return "DKTemplate";
        case HMACMD5: return "HMACMD5";
        case HMACSHA1: return "HMACSHA1";
        case HMACRIPEMD160: return "HMACRIPEMD160";
        case Serpent: return "Serpent";
        case Rijndael: return "Rijndael";
        case Twofish: return "Twofish";
        case CAST256: return "CAST256";
        case Blowfish: return "Blowfish";
        case HMACSHA256: return "HMACSHA256";
        case HMACSHA384: return "HMACSHA384";
        case HMACSHA512: return "HMACSHA512";
        case HMACTiger: return "HMACTiger";
        case SSLMasterSecret: return "SSLMasterSecret";
        case KCDSAPublic: return "KCDSAPublic";
        case KCDSAPrivate: return "KCDSAPrivate";
        case DES2: return "DES2";
        case KCDSAComm: return "KCDSAComm";
        case SEED: return "SEED";
        case ECPublic: return "ECPublic";
        case ECPrivate: return "ECPrivate";
        case ECDSAPublic: return "ECDSAPublic";
        case ECDSAPrivate: return "ECDSAPrivate";
        case ECDHPrivate: return "ECDHPrivate";
        case ECDHPublic: return "ECDHPublic";
        case HMACSHA224: return "HMACSHA224";
        case ARIA: return "ARIA";
        case Camellia: return "Camellia";
        case ECDHLaxPrivate: return "ECDHLaxPrivate";
        case ECDHLaxPublic: return "ECDHLaxPublic";
        case DSACommVariableSeed: return "DSACommVariableSeed";
        case DSACommFIPS186_3: return "DSACommFIPS186_3";
        case X25519Public: return "X25519Public";
        case X25519Private: return "X25519Private";
        case Ed25519Public: return "Ed25519Public";
        case Ed25519Private: return "Ed25519Private";
        case TUAKSubscriber: return "TUAKSubscriber";
        case TUAKTOP: return "TUAKTOP";
        case TUAKTOPC: return "TUAKTOPC";
        case DHExPublic: return "DHExPublic";
        case DHExPrivate: return "DHExPrivate";

        // Placeholder for codes that have no name. toInt does not map "???" back to a code; it
        // returns -1.
        default: return "???";
        }
    }

    /**
     * Inverse of toString: it matches s exactly and case-sensitively against each name in turn and
     * returns the first match. A null s throws NullPointerException on the first compareTo.
     */
    public static int toInt(String s) {
        if (s.compareTo("Any") == 0)      return Any;
        if (s.compareTo("RSAPublic") == 0) return RSAPublic;
        if (s.compareTo("RSAPrivate") == 0) return RSAPrivate;
        if (s.compareTo("DSAPublic") == 0) return DSAPublic;
        if (s.compareTo("DHPublic") == 0) return DHPublic;
        if (s.compareTo("DHPrivate") == 0) return DHPrivate;
        if (s.compareTo("Random") == 0)   return Random;
        if (s.compareTo("DES") == 0)      return DES;
        if (s.compareTo("DES3") == 0)     return DES3;
        if (s.compareTo("None") == 0)     return None;
        if (s.compareTo("ArcFour") == 0)  return ArcFour;
        if (s.compareTo("CAST") == 0)     return CAST;
        if (s.compareTo("DSAPrivate") == 0) return DSAPrivate;
        if (s.compareTo("DSAComm") == 0)  return DSAComm;
        if (s.compareTo("Void") == 0)     return Void;
        if (s.compareTo("Wrapped") == 0)  return Wrapped;
        if (s.compareTo("DKTemplate") == 0) return DKTemplate;
        if (s.compareTo("HMACMD5") == 0)  return HMACMD5;
        if (s.compareTo("HMACSHA1") == 0) return HMACSHA1;
        if (s.compareTo("HMACRIPEMD160") == 0) return HMACRIPEMD160;
        if (s.compareTo("Serpent") == 0)  return Serpent;
        if (s.compareTo("Rijndael") == 0) return Rijndael;
        if (s.compareTo("Twofish") == 0)  return Twofish;
        if (s.compareTo("CAST256") == 0)  return CAST256;
        if (s.compareTo("Blowfish") == 0) return Blowfish;
        if (s.compareTo("HMACSHA256") == 0) return HMACSHA256;
        if (s.compareTo("HMACSHA384") == 0) return HMACSHA384;
        if (s.compareTo("HMACSHA512") == 0) return HMACSHA512;
        if (s.compareTo("HMACTiger") == 0) return HMACTiger;
        if (s.compareTo("SSLMasterSecret") == 0) return SSLMasterSecret;
        if (s.compareTo("KCDSAPublic") == 0) return KCDSAPublic;
        if (s.compareTo("KCDSAPrivate") == 0) return KCDSAPrivate;
        if (s.compareTo("DES2") == 0)     return DES2;
        if (s.compareTo("KCDSAComm") == 0) return KCDSAComm;
        if (s.compareTo("SEED") == 0)     return SEED;
        if (s.compareTo("ECPublic") == 0) return ECPublic;
        if (s.compareTo("ECPrivate") == 0) return ECPrivate;
        if (s.compareTo("ECDSAPublic") == 0) return ECDSAPublic;
        if (s.compareTo("ECDSAPrivate") == 0) return ECDSAPrivate;
        if (s.compareTo("ECDHPrivate") == 0) return ECDHPrivate;
        if (s.compareTo("ECDHPublic") == 0) return ECDHPublic;
        if (s.compareTo("HMACSHA224") == 0) return HMACSHA224;
        if (s.compareTo("ARIA") == 0)     return ARIA;
        if (s.compareTo("Camellia") == 0) return Camellia;
        if (s.compareTo("ECDHLaxPrivate") == 0) return ECDHLaxPrivate;
        if (s.compareTo("ECDHLaxPublic") == 0) return ECDHLaxPublic;
        if (s.compareTo("DSACommVariableSeed") == 0) return DSACommVariableSeed;
        if (s.compareTo("DSACommFIPS186_3") == 0) return DSACommFIPS186_3;
        if (s.compareTo("X25519Public") == 0) return X25519Public;
        if (s.compareTo("X25519Private") == 0) return X25519Private;
        if (s.compareTo("Ed25519Public") == 0) return Ed25519Public;
        if (s.compareTo("Ed25519Private") == 0) return Ed25519Private;
        if (s.compareTo("TUAKSubscriber") == 0) return TUAKSubscriber;
        if (s.compareTo("TUAKTOP") == 0) return TUAKTOP;
        if (s.compareTo("TUAKTOPC") == 0) return TUAKTOPC;
        if (s.compareTo("DHExPublic") == 0) return DHExPublic;
        if (s.compareTo("DHExPrivate") == 0) return DHExPrivate;

        // An unknown name yields -1. That is outside the range check accepts, so passing it to the
        // numeric constructor throws MarshallTypeError.
        return -1;
    }

    /**
     * Equality and hashing both go through MarshallContext, which keeps the two consistent for use
     * in hashed collections.
     */
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }
    /**
     * A missing key type has no encoding; marshalling one fails at once with NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
         throw new NullPointerException();
    }
    /**
     * Printing a missing key type also fails with NullPointerException instead of printing a
     * placeholder.
     */
    public static void printoutNull(PrintoutContext pctx) {
         throw new NullPointerException();
    }
}
