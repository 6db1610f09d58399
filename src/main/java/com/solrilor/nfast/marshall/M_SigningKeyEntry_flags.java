/*
 * Wraps a signing-key flags word whose only defined bit is HashValid (1), and rejects any other
 * bit when built from a long or from an UnmarshallContext. marshall writes the stored word
 * unchanged. toString and toInt convert between a single flag value and its name.
 */
package com.solrilor.nfast.marshall;

public class M_SigningKeyEntry_flags implements Marshallable {


	/* Used in the definition of this "shifty" */
	public static final int f_HashValid = 1;
	public static final long FLAGS = 1;
	public static final long PRESENT = 0;


	long value;

	/**
	 * Accepts only 0 and 1. A value of 2 fails because 2 & ~1 is 2, and negatives fail before the
	 * mask is applied.
	 */
	private static void check(long f) throws MarshallTypeError {
		if (f < 0 || (f & ~1) != 0)
			throw new MarshallTypeError("M_SigningKeyEntry_flags contains unrecognized flags");
	}

	public M_SigningKeyEntry_flags(long f) throws MarshallTypeError {
		check(f);
		this.value = f;
	}

	public M_SigningKeyEntry_flags() {
	}

	public M_SigningKeyEntry_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError{
		long f = uctx.pullWord();
		check(f);
		value = f;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		mctx.stuffWord(this.value);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(toString(this.value));
	}

	public static String toString(long val) {
		// Only the value 1 has a case, so 0 (no flags set) yields "???".
		switch((int)val) {
		case 1: return "HashValid";
		}
		return "???";
	}

	/**
	 * The match is exact and case-sensitive, and any other name returns -1. A null str throws
	 * NullPointerException from compareTo.
	 */
	public static int toInt(String str) {
		if (str.compareTo("HashValid") == 0) {
			return 1;
		}
		return -1;
	}

        /** Standard marshalling overridables */
        public boolean equals(Object obj)
        {
                return MarshallContext.equals(this, obj);
        }
        public int hashCode()
        {
                return MarshallContext.hashCode(this);
        }
        public Object clone()
        {
                return MarshallContext.clone(this);
        }

	public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
