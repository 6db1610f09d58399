/*
 * Wraps a flag word whose only defined flag is KeyStorage, validating it when built from a long or
 * from a stream. marshall writes the stored value without re-checking, and the no-argument
 * constructor leaves it 0.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataThree_flags implements Marshallable {
	public static final int f_KeyStorage=		       1; 
	/** bit idx: 0 array idx: 0 */
	public static final long FLAGS=                         1L; 
	public static final long PRESENT=             0L;

	long value;
	private static void check(long f) throws MarshallTypeError 
	{
		if ((f<0) || (((f) & ~(FLAGS)) != 0)) throw new MarshallTypeError("M_EnquiryDataThree_flags contains unrecognized flags");
	}
	public M_EnquiryDataThree_flags(long f) throws MarshallTypeError 
	{
		check(f);
		value = f;
	}
	public M_EnquiryDataThree_flags() {}
	public M_EnquiryDataThree_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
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
		// Only the value 1 has a name; 0, the default, yields "???".
		switch ((int) val) {
		case 1:
			return "KeyStorage";
		default:	
			return "???";
		}
	}
	/**
	 * Exact, case-sensitive match via compareTo; any other name returns -1.
	 */
	public static int toInt(String str) {
		if (str.compareTo("KeyStorage")==0) return 1;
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

	/**
	 * A null value of this type cannot be marshalled or printed; both helpers throw
	 * NullPointerException.
	 */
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
