/*
 * Wraps a single host-file flags word and maps flag names to values and back. Both value-setting
 * constructors run check first, so marshall writes the stored value without checking it again. The
 * no-argument constructor leaves value at 0.
 */
package com.solrilor.nfast.marshall;

public class M_HostFileFlags implements Marshallable {
	long value;
	private static void check(long f)
	throws MarshallTypeError {
		// ~0x1f and 0xffffffff are both int, so the mask is -32, and widened to long it has every
		// bit above 4 set. Only 0 to 31 pass: for example, 0x13 passes and 0x10000 fails.
		if (!(f>=0 && (f&((~0x1f)&0xffffffff))==0))
			throw new MarshallTypeError("M_HostFileFlags contains unrecognized flags");
	}
	public M_HostFileFlags(long f)
	throws MarshallTypeError{
		check(f);
		value=f;
	}
	public M_HostFileFlags() {}
	public M_HostFileFlags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
		long f= uctx.pullWord();
		check(f);
		value=f;
	}
	public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.println(toString(value));
	}
	public static String toString(long val) {
		// Only whole values are matched, so a combination such as 3 prints "???", and so does 0.
		switch((int)val) {
			case 1: return "IsDirectory";
			case 2: return "IsText";
			case 4: return "AllowRead";
			case 8: return "AllowWrite";
			case 16: return "AllowList";
		}
		return "???";
	}
	public static int toInt(String str) {
		if (str.compareTo("IsDirectory")==0) return 1;
		if (str.compareTo("IsText")==0) return 2;
		if (str.compareTo("AllowRead")==0) return 4;
		if (str.compareTo("AllowWrite")==0) return 8;
		if (str.compareTo("AllowList")==0) return 16;
		// An unknown name gives -1.
		return -1;
	}
	public static final int f_IsDirectory=0x1;
	public static final int f_IsText=0x2;
	public static final int f_AllowRead=0x4;
	public static final int f_AllowWrite=0x8;
	public static final int f_AllowList=0x10;
	public static final long FLAGS=0x1f;
	public static final long RESERVED=0xffff0000L;
	public static final long PRESENT=0;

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
