/*
 * Names a network address family as one marshalled word, accepting any value from 0 to 19 but
 * naming only INET (2), INET6 (10) and HOST (19). The stored value drives printout through
 * toString. The address value classes compare their marshalling tag against these constants.
 */
package com.solrilor.nfast.marshall;

public class M_NetworkAddressFamily implements Marshallable {
    public static final int INET 	= 2;
    public static final int INET6 	= 10;
    public static final int HOST 	= 19;
    public static final int LIMIT 	= 20;

    int value;
    private static void check(long e) throws MarshallTypeError {
	// Example: 5 passes the range test yet has no name, so it prints as ???; 20 throws.
	if (e<0 || e>=LIMIT)
	    throw new MarshallTypeError("M_NetworkAddressFamily must be >= 0 and < 20");
    }
    public M_NetworkAddressFamily(long e) throws MarshallTypeError {
	check(e);
	value=(int)e;
    }
    public M_NetworkAddressFamily() {
    }

    public M_NetworkAddressFamily(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	long e=uctx.pullWord();
	check(e);
	value=(int)e;
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
	pctx.println(toString(value));
    }
    public static String toString(long val) {
	switch((int)val) {
	case INET:    return "INET";
	case INET6:    return "INET6";
	case HOST:    return "HOST";
	default:
	    return "???";
	}
    }
    public static int toInt(String str) {
	// Exact, case-sensitive match, so lowercase inet returns -1.
	if (0==str.compareTo("INET")) return INET;
	else if (0==str.compareTo("INET6")) return INET6;
	else if (0==str.compareTo("HOST")) return HOST;
	else return -1;
    }
    public boolean equals(Object obj) {
	return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
	return MarshallContext.hashCode(this);
    }
    public Object clone() {
	return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
