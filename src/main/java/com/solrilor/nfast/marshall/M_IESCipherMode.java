/*
 * Holds a cipher-mode code limited to 0 (Any) or 1 (XORwithHMAC), with lookups between code and
 * name. Both value-setting constructors run check, so marshall writes value unchecked. The
 * no-argument constructor leaves value at 0, which is Any.
 */
package com.solrilor.nfast.marshall;

public class M_IESCipherMode implements Marshallable {
	int value;

	private static void check(long e) throws MarshallTypeError {
		// The range is tested on the long before the int cast, so a word such as 0x100000001 is
		// rejected instead of truncating to 1. The upper bound equals LIMIT.
		if (e<0 || e>=2)
			throw new MarshallTypeError("M_IESCipherMode must be >= 0 and < 2");
	}
	public M_IESCipherMode(long e)
	throws MarshallTypeError {
		check(e);
		value=(int)e;
	}
	public M_IESCipherMode() {}
	public M_IESCipherMode(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
		long e= uctx.pullWord();
		check(e);
		value=(int)e;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.println(toString(value));
	}
	public static String toString(long val) {
		switch((int)val) {
			case 0: return "Any";
			case 1: return "XORwithHMAC";
		}
		return "???";
	}
	public static int toInt(String str) {
		if (str.compareTo("Any")==0) return 0;
		if (str.compareTo("XORwithHMAC")==0) return 1;
		// An unknown name gives -1.
		return -1;
	}
	public static final int Any=0;
	public static final int XORwithHMAC=1;
	public static final int LIMIT=2;

	/** Compare for equality */
	public boolean equals(Object obj) {
		return MarshallContext.equals(this, obj);
	}

	/** Hash code for collections */
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	/** Clone */
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
