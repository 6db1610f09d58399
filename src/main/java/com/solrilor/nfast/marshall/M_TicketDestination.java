/*
 * Holds a destination code from 0 to LIMIT-1 that marshalls as a single word. Both the numeric
 * constructor and the UnmarshallContext constructor run check before storing, so a code of LIMIT
 * or above, or below zero, raises MarshallTypeError. Unlike several sibling codes, 0 has a name
 * here, Any, so a default-built object prints as Any. toString and toInt convert between codes and
 * names, and equals, hashCode and clone are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketDestination implements Marshallable {
    public static final int Any = 0;
    public static final int AnyClient = 1;
    public static final int NamedClient = 2;
    public static final int AnySEEWorld = 3;
    public static final int NamedSEEWorld = 4;
    public static final int AnyKernelClient = 5;
    public static final int LIMIT = 6;

    int value;
    /**
     * Valid codes are 0 through 5; 6 is LIMIT and is rejected.
     */
    private static void check(long code)
        throws MarshallTypeError
    {
        if (code < 0 || code >= LIMIT) {
            throw new MarshallTypeError("M_TicketDestination must be >= 0 and < "+LIMIT);
        }
    }
    public M_TicketDestination(long code)
        throws MarshallTypeError
    {
        check(code);
        value = (int)code;
    }
    /**
     * value is left at 0, the code named Any.
     */
    public M_TicketDestination() { }

    /**
     * Reads exactly one word from the stream; a code out of range throws MarshallTypeError after
     * that word has been consumed.
     */
    public M_TicketDestination (UnmarshallContext uctx)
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
     * Every code from 0 to 5 has a name, so ??? appears only for values that check would reject.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 0:
                return "Any";
            case 1:
                return "AnyClient";
            case 2:
                return "NamedClient";
            case 3:
                return "AnySEEWorld";
            case 4:
                return "NamedSEEWorld";
            case 5:
                return "AnyKernelClient";
            default:
                return "???";
        }
    }
    /**
     * Example: toInt("NamedSEEWorld") returns 4; a name not in the list, such as "any", returns
     * -1.
     */
    public static int toInt (String str) {
            if (str.compareTo("Any")==0) return 0;
            if (str.compareTo("AnyClient")==0) return 1;
            if (str.compareTo("NamedClient")==0) return 2;
            if (str.compareTo("AnySEEWorld")==0) return 3;
            if (str.compareTo("NamedSEEWorld")==0) return 4;
            if (str.compareTo("AnyKernelClient")==0) return 5;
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
