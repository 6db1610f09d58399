/*
 * Holds a ticket type code from 0 to LIMIT-1, sent as one word. The numeric and stream
 * constructors both go through check, so an out-of-range code throws MarshallTypeError. Its static
 * toString also names the type field of M_TicketInfo when that prints, and toInt maps names back
 * to codes; equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketType implements Marshallable {
    public static final int Invalid = 0;
    public static final int Hardserver = 1;
    public static final int Module = 2;
    public static final int LIMIT = 3;

    int value;
    /**
     * 0 through 2 pass; 3, LIMIT itself, is the first value rejected.
     */
    private static void check(long code)
        throws MarshallTypeError
    {
        if (code < 0 || code >= LIMIT) {
            throw new MarshallTypeError("M_TicketType must be >= 0 and < "+LIMIT);
        }
    }
    public M_TicketType(long code)
        throws MarshallTypeError
    {
        check(code);
        value = (int)code;
    }
    /**
     * value is 0 here, the code named Invalid.
     */
    public M_TicketType() { }

    public M_TicketType (UnmarshallContext uctx)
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
     * Example: toString(2) returns Module, and any code outside 0 to 2 returns ???.
     */
    public static String toString (long val) {
        switch((int)val) {
            case 0:
                return "Invalid";
            case 1:
                return "Hardserver";
            case 2:
                return "Module";
            default:
                return "???";
        }
    }
    /**
     * Exact, case-sensitive match; "module" returns -1, not 2.
     */
    public static int toInt (String str) {
            if (str.compareTo("Invalid")==0) return 0;
            if (str.compareTo("Hardserver")==0) return 1;
            if (str.compareTo("Module")==0) return 2;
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
