/*
 * Wraps a set of two flag bits, iv (1) and qhash (2), and rejects negative values or any other
 * bits whenever a value is built from a long or read from the stream. marshall writes the stored
 * word back unchanged, and the static toString and toInt map between single flag names and their
 * bit values.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_DSACommVariableSeed_GenParams_flags implements Marshallable {

	public static final int f_iv = 1;
	public static final int f_qhash = 2;
	/**
	 * Mask of the recognised bits, 0x3 = f_iv | f_qhash.
	 */
	public static final long FLAGS = 0x3;
	public static final long PRESENT = 0x3;

	private static void check(long val) throws MarshallTypeError {
		// For example, 5 & ~3 = 4, which is non-zero, so 5 is rejected, while 3 passes.
		if( val < 0 || ( val & ~FLAGS ) != 0 )
			throw new MarshallTypeError("M_KeyType_DSACommVariableSeed_GenParams_flags contains unrecognized flags");
	}

	/**
	 * The no-argument constructor leaves this at 0, meaning no flags are set.
	 */
	long value;

	public M_KeyType_DSACommVariableSeed_GenParams_flags(long val) throws MarshallTypeError {
		check(val);
		value = (long)val;
	}

	public M_KeyType_DSACommVariableSeed_GenParams_flags() {}

	public M_KeyType_DSACommVariableSeed_GenParams_flags(UnmarshallContext um)
	throws UnmarshallNoDataLeft, MarshallTypeError {
		long tag = um.pullWord();
		check(tag);
		value = (long)tag;
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}

	public void marshall(MarshallContext m) throws MarshallTypeError {
		m.stuffWord(value);
	}

	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

	public void printout(PrintoutContext p) {
		p.println(toString(value));
	}

	public static String toString(long tag) {
		// Only single flags have names: 0, or 3 with both bits set, returns "???", and that is
		// what printout shows for those values.
		switch( (int)tag ) {
		case f_iv: return "iv";
		case f_qhash: return "qhash";
		default: return "???";
		}
	}

	public static int toInt(String s) {
		if(s.compareTo("iv")==0)
			return f_iv;
		if(s.compareTo("qhash")==0)
			return f_qhash;
		// Returns -1 for any other name, and the comparison is case-sensitive.
		return -1;
	}
	/* Identity behaviours */

	public boolean equals(Object that) { return MarshallContext.equals(this,that); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
}
