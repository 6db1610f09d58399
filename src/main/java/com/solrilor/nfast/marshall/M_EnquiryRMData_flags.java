/*
 * Wraps a flag word for which no flags are defined, so validation, naming and lookup all reduce to
 * trivial cases.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryRMData_flags implements Marshallable {

	/**
	 * FLAGS is 0, so check accepts only 0; any set bit, even one inside RESERVED, throws here,
	 * unlike the reserved-bit mask used for the flags field of M_EnquiryRMData.
	 */
	public static final long FLAGS=                    0L; 
	public static final long RESERVED=     4294901760L; 
	public static final long PRESENT=             0L;

	long value;
	private static void check(long f) throws MarshallTypeError 
	{
		if ((f<0) || (((f) & ~(FLAGS)) != 0)) throw new MarshallTypeError("M_EnquiryRMData_flags contains unrecognized flags");
	}
	public M_EnquiryRMData_flags(long f) throws MarshallTypeError 
	{
		check(f);
		value = f;
	}
	public M_EnquiryRMData_flags() {}
	public M_EnquiryRMData_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
	{
		long f = uctx.pullWord();
		check(f);
		value = f;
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
		// The switch has only a default, so every value prints as "???".
		switch ((int) val) {
		default:	
			return "???";
		}
	}
	public static int toInt(String str) {
		// No names are defined, so every lookup returns -1.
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
