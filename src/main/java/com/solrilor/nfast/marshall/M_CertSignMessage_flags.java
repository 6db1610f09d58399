/*
 * Stores a set of flag bits in a long, accepts only bits named in FLAGS, and reads or writes the
 * set as one word. Both value-taking constructors run check first, and marshall writes value
 * unchanged. toString and toInt translate single flag values to and from their names.
 */
package com.solrilor.nfast.marshall;

public class M_CertSignMessage_flags
implements Marshallable
{
	public static final int f_nonce = 1;
	public static final int f_acl = 2;
	public static final int f_DoNotCache = 65536;

	/**
	 * FLAGS is f_nonce | f_acl | f_DoNotCache (1 + 2 + 65536), and PRESENT is f_nonce | f_acl.
	 */
	public static final long FLAGS = 65539;
	public static final long RESERVED = 4294901760L;
	public static final long PRESENT = 3;

	long value;
	private static void check(long f) throws MarshallTypeError {
		// Rejects negatives and any bit outside FLAGS: 4 fails, while 65537 (nonce plus
		// DoNotCache) passes.
		if ( (f>=0) && ((f&~65539)==0) )
			return;
		throw new MarshallTypeError("M_CertSignMessage_flags contains unrecognized flags");
	}
	public M_CertSignMessage_flags(long f) throws MarshallTypeError {
		check(f);
		value = f;
	}
	public M_CertSignMessage_flags() { }
	public M_CertSignMessage_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		long f = uctx.pullWord();
		check(f);
		value = f;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.println(toString(value));
	}
	public static String toString(long val) {
	// Only a single flag maps to a name; a combination such as 3 prints "???".
	switch ((int) val)
		{
		case f_nonce: return "nonce";
		case f_acl: return "acl";
		case f_DoNotCache: return "DoNotCache";
		default: return "???";
		}
	}
	public static int toInt(String str) {
		if (str.compareTo("nonce") == 0) return f_nonce;
		if (str.compareTo("acl") == 0) return f_acl;
		if (str.compareTo("DoNotCache") == 0) return f_DoNotCache;
		return -1;
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
