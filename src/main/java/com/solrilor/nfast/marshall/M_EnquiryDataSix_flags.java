/*
 * Holds one 32-bit flag word read from or written to a marshall stream, and maps single flags to
 * and from their names. The unmarshall and long constructors validate the word against FLAGS
 * before storing it, while marshall writes the stored value unchanged. Equality, hashing and
 * cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataSix_flags implements Marshallable {
	public static final int f_rmdata=		       1; 
	public static final int f_kneti=		   65536; 
	/** bit idx: 17 array idx: 0 */
	public static final int f_SerialConsoleAvailable= 131072; 
	/**
	 * FLAGS is the OR of the three flag constants, 1 + 65536 + 131072.
	 */
	public static final long FLAGS=               196609L; 
	public static final long RESERVED=     4294901760L; 
	public static final long PRESENT=             65537L;

	long value;
	private static void check(long f) throws MarshallTypeError 
	{
		// A negative word or any bit outside FLAGS fails, so 65537 passes and 2 throws.
		if ((f<0) || (((f) & ~(FLAGS)) != 0)) throw new MarshallTypeError("M_EnquiryDataSix_flags contains unrecognized flags");
	}
	public M_EnquiryDataSix_flags(long f) throws MarshallTypeError 
	{
		check(f);
		value = f;
	}
	public M_EnquiryDataSix_flags() {}
	public M_EnquiryDataSix_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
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
		// Only an exact single flag gets a name, so a combination such as 65537 yields "???".
		switch ((int) val) {
		case 1:
			return "rmdata";
		case 65536:
			return "kneti";
		case 131072:
			return "SerialConsoleAvailable";
		default:	
			return "???";
		}
	}
	public static int toInt(String str) {
		if (str.compareTo("rmdata")==0) return 1;
		if (str.compareTo("kneti")==0) return 65536;
		if (str.compareTo("SerialConsoleAvailable")==0) return 131072;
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
