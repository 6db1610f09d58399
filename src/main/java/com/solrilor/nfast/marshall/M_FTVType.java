/*
 * Holds an enumerated word that must lie from 0 up to but not including LIMIT, checked when built
 * from a long or unmarshalled; marshall writes it as is.
 */
package com.solrilor.nfast.marshall;

public class M_FTVType implements Marshallable {

	public final static int PRNG1=2	;
	/** one more than the last value (must be) */
	public final static int LIMIT=3	;

	int value;
	private static void check(long e) throws MarshallTypeError
	{
		// Accepts 0, 1 and 2; only 2 has a name, so 0 and 1 pass but print as "???".
		if (e<0 || e >= (long) LIMIT) throw new MarshallTypeError("M_FTVType must be >= 0 and < 3");
	}
	public M_FTVType(long e) throws MarshallTypeError 
	{
		check(e);
		// The cast to int cannot lose bits because check has bounded e below 3.
		value=(int)e;
	}
	public M_FTVType() {}
	public M_FTVType(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		long e=uctx.pullWord();
		check(e);
		value=(int)e;
	}
	public void marshall(MarshallContext mctx)
		 throws MarshallTypeError
	{
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.println(toString(value));
	}
	public static String toString(long val) {
		switch ((int) val) {
		case 2:
			return "PRNG1";
		default:	
			return "???";
		}
	}
	/**
	 * Exact string match; any other name, including "???", returns -1.
	 */
	public static int toInt(String str) {
		if (str.compareTo("PRNG1")==0) return 2;
		return -1;
	}

	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
