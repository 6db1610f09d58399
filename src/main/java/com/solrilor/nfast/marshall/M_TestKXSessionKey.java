/*
 * Holds a session-key code from 0 to LIMIT-1, carried on the wire as one word. Every path that
 * sets value from outside, by number or from an UnmarshallContext, goes through check first, so a
 * stored code is always in range. printout shows the name from toString, toInt turns a name back
 * into its code, and equality, hashing and cloning come from MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TestKXSessionKey implements Marshallable {
    public static final int OutboundEncryption = 1;
    public static final int OutboundMAC = 2;
    public static final int InboundEncryption = 3;
    public static final int InboundMAC = 4;
    public static final int LIMIT = 5;

    int value;
    /**
     * The range is 0 to 4 inclusive; 0 has no name but is still accepted, while 5 throws.
     */
    private static void check(long code)
        throws MarshallTypeError
    {
        if (code < 0 || code >= LIMIT) {
            throw new MarshallTypeError("M_TestKXSessionKey must be >= 0 and < "+LIMIT);
        }
    }
    public M_TestKXSessionKey(long code)
        throws MarshallTypeError
    {
        check(code);
        value = (int)code;
    }
    /**
     * value stays 0 here, which marshall writes as is and printout shows as ???.
     */
    public M_TestKXSessionKey() { }

    public M_TestKXSessionKey (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long code = uctx.pullWord();
        check(code);
        value = (int)code;
    }
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        mctx.stuffWord(value);
    }
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
    {
		throw new NullPointerException();
    }
    public void printout (PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static void printoutNull (PrintoutContext p) {
		throw new NullPointerException();
    }
    /**
     * Example: toString(3) gives InboundEncryption and toString(0) gives ???.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 1:
                return "OutboundEncryption";
            case 2:
                return "OutboundMAC";
            case 3:
                return "InboundEncryption";
            case 4:
                return "InboundMAC";
            default:
                return "???";
        }
    }
    /**
     * Inverse of toString for the four names; comparison is exact and case-sensitive, and unknown
     * names give -1.
     */
    public static int toInt (String str) {
            if (str.compareTo("OutboundEncryption")==0) return 1;
            if (str.compareTo("OutboundMAC")==0) return 2;
            if (str.compareTo("InboundEncryption")==0) return 3;
            if (str.compareTo("InboundMAC")==0) return 4;
		return -1;
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	public Object clone() {
		return MarshallContext.clone(this);
	}
}
