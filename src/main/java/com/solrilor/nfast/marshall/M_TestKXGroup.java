/*
 * Holds one code, kept in the range 0 to LIMIT-1, that goes to and from a marshall stream as a
 * single word. Both the numeric and the UnmarshallContext constructors run check before storing,
 * so an out-of-range code raises MarshallTypeError and no object is built. toString and toInt map
 * between codes and names for printout, while equals, hashCode and clone are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TestKXGroup implements Marshallable {
    public static final int ImpathMODP3072 = 1;
    public static final int SecureChannelv1 = 2;
    public static final int LIMIT = 3;

    int value;
    /**
     * Zero passes as well as the named codes 1 and 2, so 0 is accepted but 3 or -1 throws.
     */
    private static void check(long code)
        throws MarshallTypeError
    {
        if (code < 0 || code >= LIMIT) {
            throw new MarshallTypeError("M_TestKXGroup must be >= 0 and < "+LIMIT);
        }
    }
    public M_TestKXGroup(long code)
        throws MarshallTypeError
    {
        check(code);
        value = (int)code;
    }
    /**
     * Leaves value at 0, which check allows but toString prints as ???.
     */
    public M_TestKXGroup() { }

    public M_TestKXGroup (UnmarshallContext uctx)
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
     * Codes without a name, 0 included, give ???; the cast to int happens before the switch.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 1:
                return "ImpathMODP3072";
            case 2:
                return "SecureChannelv1";
            default:
                return "???";
        }
    }
    /**
     * Any other name gives -1; a null str throws NullPointerException from compareTo.
     */
    public static int toInt (String str) {
            if (str.compareTo("ImpathMODP3072")==0) return 1;
            if (str.compareTo("SecureChannelv1")==0) return 2;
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
