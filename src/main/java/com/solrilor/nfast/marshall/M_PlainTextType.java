/*
 * Names the plain-text kinds as integer codes 1 to 10, with LIMIT one past the highest, and wraps
 * a single validated code so it can be marshalled. toString and toInt convert between codes and
 * names for printing and parsing. M_PlainText uses these constants as its switch labels and LIMIT
 * as its range bound.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType implements Marshallable {
	public	final	static	int		Bytes=1;
	public	final	static	int		Hash=2;
	public	final	static	int		Bignum=3;
	public	final	static	int		Hash16=4;
	public	final	static	int		ECPoint=5;
	public	final	static	int		Hash24=6;
	public	final	static	int		Hash32=7;
	public	final	static	int		Hash48=8;
	public	final	static	int		Hash64=9;
	public	final	static	int		Hash28=10;
	/**
	 * Exclusive upper bound used by the range checks here and in M_PlainText, so a new kind would
	 * take code 11 and this would have to rise.
	 */
	public	final	static	int		LIMIT=11;

	/**
	 * Stays 0 after the no-argument constructor; 0 passes check but has no name, so printout
	 * prints "???".
	 */
	int value;

	/**
	 * Accepts 0 through 10 inclusive, which admits 0 even though no constant uses that code.
	 */
	private static void check(long arg) throws MarshallTypeError {
		if (!(arg >= 0 && arg < LIMIT)) {
			throw new MarshallTypeError("M_PlainTextType must be >= 0 and < 11");
		}
	}

	public M_PlainTextType(long arg) throws MarshallTypeError {
		check(arg);
		// The int cast is lossless because check has already bounded arg.
		this.value=(int)arg;
	}

	public M_PlainTextType() {
	}

	public M_PlainTextType(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError {
		long temp = context.pullWord();
		M_PlainTextType.check(temp);
		value = (int)temp;
	}

	/**
	 * Writes value without calling check and relies on the constructors that set it.
	 */
	public void marshall(MarshallContext context) throws MarshallTypeError {
		context.stuffWord(value);
	}

	public void printout(PrintoutContext context) {
		context.println(toString(value));
	}

	/**
	 * Codes with no name, including 0 and LIMIT, return "???" instead of throwing.
	 */
	public static String toString(long arg) {
		switch((int)arg) {
		case M_PlainTextType.Bytes:
			return "Bytes";
		case M_PlainTextType.Hash:
			return "Hash";
		case M_PlainTextType.Bignum:
			return "Bignum";
		case M_PlainTextType.Hash16:
			return "Hash16";
		case M_PlainTextType.ECPoint:
			return "ECPoint";
		case M_PlainTextType.Hash24:
			return "Hash24";
		case M_PlainTextType.Hash32:
			return "Hash32";
		case M_PlainTextType.Hash48:
			return "Hash48";
		case M_PlainTextType.Hash64:
			return "Hash64";
		case M_PlainTextType.Hash28:
			return "Hash28";
		default:
			return "???";
		}
	}

	/**
	 * Compares exactly and case-sensitively against the names toString returns. Any other string
	 * gives -1, which the long constructor would reject if it were passed in.
	 */
	public static int toInt(String arg) {
		if (arg.compareTo("Bytes")==0) {
			return (int)Bytes;
		};
		if (arg.compareTo("Hash")==0) {
			return (int)Hash;
		};
		if (arg.compareTo("Bignum")==0) {
			return (int)Bignum;
		};
		if (arg.compareTo("Hash16")==0) {
			return (int)Hash16;
		};
		if (arg.compareTo("ECPoint")==0) {
			return (int)ECPoint;
		};
		if (arg.compareTo("Hash24")==0) {
			return (int)Hash24;
		};
		if (arg.compareTo("Hash32")==0) {
			return (int)Hash32;
		};
		if (arg.compareTo("Hash48")==0) {
			return (int)Hash48;
		};
		if (arg.compareTo("Hash64")==0) {
			return (int)Hash64;
		};
		if (arg.compareTo("Hash28")==0) {
			return (int)Hash28;
		};
		return -1;
	}

	public boolean equals(Object arg) { return MarshallContext.equals(this,arg); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext context) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext context) { throw new NullPointerException(); }
}
