/*
 * Holds a vendor code word that must be 0, 1 or 2, checked when built from a long or from a
 * stream, and maps the named codes to and from their strings. marshall writes the stored value
 * without re-checking.
 */
package com.solrilor.nfast.marshall;

public class M_FeatureGoldCertVendor implements Marshallable {
	public static final int VeriSign=			1; 
	public static final int InternalTestingOnly=		2; 
	/** one more than the last value (must be) */
	public static final int LIMIT=3	;
	int value;
	private static void check(long e) throws MarshallTypeError
	{
		// 0 passes the range check though it has no name and prints as "???"; 3 or a negative
		// value throws.
		if (e<0 || e >= (long) LIMIT) throw new MarshallTypeError("M_FeatureGoldCertVendor must be >= 0 and < 3");
	}
	public M_FeatureGoldCertVendor(long e) throws MarshallTypeError 
	{
		check(e);
		value=(int)e;
	}
	public M_FeatureGoldCertVendor() {}
	public M_FeatureGoldCertVendor(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		long e=uctx.pullWord();
		check(e);
		value=(int)e;
	}
	public void marshall(MarshallContext mctx)
		 throws MarshallTypeError
	{
		// The no-argument constructor leaves value 0, which is written as is.
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.println(toString(value));
	}
	public static String toString(long val) {
		switch ((int) val) {
		case 1:
			return "VeriSign";
		case 2:
			return "InternalTestingOnly";
		default:	
			return "???";
		}
	}
	/**
	 * Exact, case-sensitive comparison; an unknown name returns -1.
	 */
	public static int toInt(String str) {
		if (str.compareTo("VeriSign")==0) return 1;
		if (str.compareTo("InternalTestingOnly")==0) return 2;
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
