/*
 * Carries a key derivation mechanism as a single number and moves it to and from a marshalled
 * word. A value enters either through the long constructor or by pulling a word from an
 * UnmarshallContext, and both paths pass it through check before it is stored as an int. marshall
 * writes that int back with stuffWord, so unmarshalling and then marshalling gives the same word.
 * toString and toInt map between numbers and names for printout and parsing. Equality, hashing and
 * cloning are handed to static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

// enumeration of the key derivation mechanisms
public class M_DeriveMech implements Marshallable {

    // the literal arguments
    public static final int Any = 0;
    public static final int DESsplitXOR = 1;
    public static final int DESjoinXOR = 2;
    public static final int DES3splitXOR = 3;
    public static final int DES3joinXOR = 4;
    public static final int DESjoinXORsetParity = 5;
    public static final int DES3joinXORsetParity = 6;
    public static final int RandsplitXOR = 7;
    public static final int RandjoinXOR = 8;
    public static final int CASTsplitXOR = 9;
    public static final int CASTjoinXOR = 10;
    public static final int EncryptMarshalled = 11;
    public static final int DecryptMarshalled = 12;
    public static final int SSL3withRSA = 13;
    public static final int TLSwithRSA = 14;
    public static final int SSL3withDH = 15;
    public static final int TLSwithDH = 16;
    public static final int RawEncrypt = 17;
    public static final int RawDecrypt = 18;
    public static final int DES2splitXOR = 19;
    public static final int DES2joinXOR = 20;
    public static final int DES2joinXORsetParity = 21;
    public static final int PKCS8Encrypt = 22;
    public static final int PKCS8Decrypt = 23;
    public static final int RSAComponents = 24;
    public static final int KDPKeyWrapDES3 = 25;
    public static final int AESsplitXOR = 26;
    public static final int AESjoinXOR = 27;
    public static final int SignedKDPKeyWrapDES3 = 28;
    public static final int PublicFromPrivate = 29;
    public static final int ECCMQV = 30;
    public static final int ConcatenateBytes = 31;
    public static final int ConcatenationKDF = 32;
    public static final int NISTKDFmCTRpRijndaelCMACr32 = 33;
    public static final int RawEncryptZeroPad = 34;
    public static final int RawDecryptZeroPad = 35;
    public static final int AESKeyWrap = 36;
    public static final int AESKeyUnwrap = 37;
    public static final int PKCS8DecryptEx = 38;
    public static final int CompositeWatchWordVerify = 39;
    public static final int CompositeWatchWordSign = 40;
    public static final int CompositeARQCVerify = 41;
    /**
     * No constant is defined for 42, 44 or 45. check tests only the range, so it still accepts
     * these numbers; toString then gives "???" for them, and toInt never returns them.
     */
    public static final int HyperledgerClient = 43;
    public static final int ECDHKA = 46;
    public static final int ECIESKeyWrap = 47;
    public static final int ECIESKeyUnwrap = 48;
    public static final int NISTKDFmCTRr8 = 49;
    public static final int ECCMQVdNISTCKDF = 50;
    public static final int TUAKTOPC = 51;
    public static final int TUAKf1 = 52;
    public static final int TUAKf1s = 53;
    public static final int TUAKf2345 = 54;
    public static final int TUAKf5s = 55;
    public static final int DHKA = 56;
    public static final int X25519KA = 57;
    public static final int TestKX = 58;
    public static final int GenerateRSAB36 = 59;
    /**
     * LIMIT is one past the highest mechanism and is the exclusive upper bound in check. Adding a
     * mechanism at 60 means raising LIMIT, and the literal 60 in check's error message must be
     * kept in step with it.
     */
    public static final int LIMIT = 60;

    // the value
    int value;
    
    // check this is a valid value
    private static void check(long e) throws MarshallTypeError {
        // Takes a long so that a wide value is range-tested before any narrowing to int. For
        // example, 59 passes, while 60 and -1 both throw MarshallTypeError.
        if ((e < 0) || (e >= LIMIT)) throw new MarshallTypeError("M_DeriveMech must be >= 0 and < 60");
    }

    // build our value
    public M_DeriveMech(long e) throws MarshallTypeError {
        // The check must come before the cast. Otherwise a long such as 4294967297 (2^32 + 1)
        // would narrow to 1 and be stored silently as DESsplitXOR.
        check(e);
        // After check succeeds, e lies in 0..59, so this cast cannot change the number.
        value = (int)e;
    }

    // default constructor
    public M_DeriveMech() {
    }

    // unmarshall ourself
    public M_DeriveMech(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Consumes one word from the context. Running out of data is reported through the declared
        // UnmarshallNoDataLeft, and no value is stored in that case.
        long e = uctx.pullWord();
        check(e);
        value = (int)e;
    }
    
    // marshall us
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Writes the stored int as one word, mirroring the unmarshall constructor. An instance
        // made with the no-argument constructor writes 0, which is Any.
        mctx.stuffWord(value);
    }
    
    // print out us
    public void printout(PrintoutContext pctx) {
        // Prints the name rather than the number, so a value of 36 prints as AESKeyWrap.
        pctx.println(toString(value));
    }

    // convert our value to a nice string
    public static String toString(long val) {
        
        // The long is narrowed to int before the switch. A long beyond int range wraps first, so
        // 4294967296 (2^32) becomes 0 and prints as Any.
        switch ((int)val) {

            case 0:  return "Any";
            case 1:  return "DESsplitXOR";
            case 2:  return "DESjoinXOR";
            case 3:  return "DES3splitXOR";
            case 4:  return "DES3joinXOR";
            case 5:  return "DESjoinXORsetParity";
            case 6:  return "DES3joinXORsetParity";
            case 7:  return "RandsplitXOR";
            case 8:  return "RandjoinXOR";
            case 9:  return "CASTsplitXOR";
            case 10: return "CASTjoinXOR";
            case 11: return "EncryptMarshalled";
            case 12: return "DecryptMarshalled";
            case 13: return "SSL3withRSA";
            case 14: return "TLSwithRSA";
            case 15: return "SSL3withDH";
            case 16: return "TLSwithDH";
            case 17: return "RawEncrypt";
            case 18: return "RawDecrypt";
            case 19: return "DES2splitXOR";
            case 20: return "DES2joinXOR";
            case 21: return "DES2joinXORsetParity";
            case 22: return "PKCS8Encrypt";
            case 23: return "PKCS8Decrypt";
            case 24: return "RSAComponents";
            case 25: return "KDPKeyWrapDES3";
            case 26: return "AESsplitXOR";
            case 27: return "AESjoinXOR";
            case 28: return "SignedKDPKeyWrapDES3";
            case 29: return "PublicFromPrivate";
            case 30: return "ECCMQV";
            case 31: return "ConcatenateBytes";
            case 32: return "ConcatenationKDF";
            case 33: return "NISTKDFmCTRpRijndaelCMACr32";
            case 34: return "RawEncryptZeroPad";
            case 35: return "RawDecryptZeroPad";
            case 36: return "AESKeyWrap";
            case 37: return "AESKeyUnwrap";
            case 38: return "PKCS8DecryptEx";
            case 39: return "CompositeWatchWordVerify";
            case 40: return "CompositeWatchWordSign";
            case 41: return "CompositeARQCVerify";

            // Value 42 has no case here, so it falls through to the default along with 44 and 45.
            case 43: return "HyperledgerClient";
            case 46: return "ECDHKA";
            case 47: return "ECIESKeyWrap";
            case 48: return "ECIESKeyUnwrap";
            case 49: return "NISTKDFmCTRr8";
            case 50: return "ECCMQVdNISTCKDF";
            case 51: return "TUAKTOPC";
            case 52: return "TUAKf1";
            case 53: return "TUAKf1s";
            case 54: return "TUAKf2345";
            case 55: return "TUAKf5s";
            case 56: return "DHKA";
            case 57: return "X25519KA";
            case 58: return "TestKX";
            case 59: return "GenerateRSAB36";
            
            // Covers the gaps in the numbering and any number outside 0..59, including negative
            // ones.
            default: return "???";
            
        }
        
    }

    // given a string what is the corresponding value
    public static int toInt(String str) {

        // compareTo returning 0 means an exact, case-sensitive match, so "any" or " Any" returns
        // -1. A null str throws NullPointerException at this first comparison, and the tests run
        // in order until one matches.
        if (str.compareTo("Any")==0) return 0;
        if (str.compareTo("DESsplitXOR")==0) return 1;
        if (str.compareTo("DESjoinXOR")==0) return 2;
        if (str.compareTo("DES3splitXOR")==0) return 3;
        if (str.compareTo("DES3joinXOR")==0) return 4;
        if (str.compareTo("DESjoinXORsetParity")==0) return 5;
        if (str.compareTo("DES3joinXORsetParity")==0) return 6;
        if (str.compareTo("RandsplitXOR")==0) return 7;
        if (str.compareTo("RandjoinXOR")==0) return 8;
        if (str.compareTo("CASTsplitXOR")==0) return 9;
        if (str.compareTo("CASTjoinXOR")==0) return 10;
        if (str.compareTo("EncryptMarshalled")==0) return 11;
        if (str.compareTo("DecryptMarshalled")==0) return 12;
        if (str.compareTo("SSL3withRSA")==0) return 13;
        if (str.compareTo("TLSwithRSA")==0) return 14;
        if (str.compareTo("SSL3withDH")==0) return 15;
        if (str.compareTo("TLSwithDH")==0) return 16;
        if (str.compareTo("RawEncrypt")==0) return 17;
        if (str.compareTo("RawDecrypt")==0) return 18;
        if (str.compareTo("DES2splitXOR")==0) return 19;
        if (str.compareTo("DES2joinXOR")==0) return 20;
        if (str.compareTo("DES2joinXORsetParity")==0) return 21;
        if (str.compareTo("PKCS8Encrypt")==0) return 22;
        if (str.compareTo("PKCS8Decrypt")==0) return 23;
        if (str.compareTo("RSAComponents")==0) return 24;
        if (str.compareTo("KDPKeyWrapDES3")==0) return 25;
        if (str.compareTo("AESsplitXOR")==0) return 26;
        if (str.compareTo("AESjoinXOR")==0) return 27;
        if (str.compareTo("SignedKDPKeyWrapDES3")==0) return 28;
        if (str.compareTo("PublicFromPrivate")==0) return 29;
        if (str.compareTo("ECCMQV")==0) return 30;
        if (str.compareTo("ConcatenateBytes")==0) return 31;
        if (str.compareTo("ConcatenationKDF")==0) return 32;
        if (str.compareTo("NISTKDFmCTRpRijndaelCMACr32")==0) return 33;
        if (str.compareTo("RawEncryptZeroPad")==0) return 34;
        if (str.compareTo("RawDecryptZeroPad")==0) return 35;
        if (str.compareTo("AESKeyWrap")==0) return 36;
        if (str.compareTo("AESKeyUnwrap")==0) return 37;
        if (str.compareTo("PKCS8DecryptEx")==0) return 38;
        if (str.compareTo("CompositeWatchWordVerify")==0) return 39;
        if (str.compareTo("CompositeWatchWordSign")==0) return 40;
        if (str.compareTo("CompositeARQCVerify")==0) return 41;

        // These names skip 42, 44 and 45, matching the gaps in the constants and in toString.
        if (str.compareTo("HyperledgerClient")==0) return 43;
        if (str.compareTo("ECDHKA")==0) return 46;
        if (str.compareTo("ECIESKeyWrap")==0) return 47;
        if (str.compareTo("ECIESKeyUnwrap")==0) return 48;
        if (str.compareTo("NISTKDFmCTRr8")==0) return 49;
        if (str.compareTo("ECCMQVdNISTCKDF")==0) return 50;
        if (str.compareTo("TUAKTOPC")==0) return 51;
        if (str.compareTo("TUAKf1")==0) return 52;
        if (str.compareTo("TUAKf1s")==0) return 53;
        if (str.compareTo("TUAKf2345")==0) return 54;
        if (str.compareTo("TUAKf5s")==0) return 55;
        if (str.compareTo("DHKA")==0) return 56;
        if (str.compareTo("X25519KA")==0) return 57;
        if (str.compareTo("TestKX")==0) return 58;
        if (str.compareTo("GenerateRSAB36")==0) return 59;
        
        // Unknown names yield -1, which check would reject. Passing the result straight to the
        // long constructor therefore throws instead of storing a bad mechanism.
        return -1;
    }

	// check for equality
	public boolean equals(Object obj) {
	    // Comparison is handled entirely by MarshallContext, and hashCode below goes to the same
	    // place, so the two stay consistent for use in hashed collections.
	    return MarshallContext.equals(this,obj);
	}

	// hash code
	public int hashCode() {
	    return MarshallContext.hashCode(this);
	}

	// clone
	public Object clone() {
	    // Returns an Object, so callers must cast the result back to M_DeriveMech.
	    return MarshallContext.clone(this);
	}

	// dummy's
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	    // Both static helpers throw unconditionally. A null mechanism can therefore be neither
	    // marshalled nor printed through them, and the PrintoutContext or MarshallContext argument
	    // is never touched.
	    throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
	    throw new NullPointerException();
	}


    
}
