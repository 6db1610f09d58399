/*
 * Wraps a statistic flags word and checks it against the six named bits, 1 through 32, whose union
 * is FLAGS (63). Values are validated when constructed from a long or pulled from an
 * UnmarshallContext, and marshall writes the stored word as it is. toString names only single-bit
 * values, and toInt returns the bit for a name.
 */
package com.solrilor.nfast.marshall;

public class M_StatInfo_flags implements Marshallable {


	/* Used in the definition of this "shifty" */
	public static final int f_Counter = 1;
	public static final int f_Fraction = 2;
	public static final int f_Synchronous = 4;
	public static final int f_Inexact = 8;
	public static final int f_IPAddress = 16;
	public static final int f_String = 32;
	/**
	 * FLAGS is 1+2+4+8+16+32. RESERVED spans the low 32 bits, the same mask M_StatInfo applies to
	 * its flags field.
	 */
	public static final long FLAGS = 63;
	public static final long RESERVED = 4294967295L;
	public static final long PRESENT = 0;


	long value;

	private static void check(long f) throws MarshallTypeError {
		// Only bits inside FLAGS are allowed. For example, 63 passes, while 64 fails because 64 &
		// ~63 is 64; negatives fail before the mask is applied.
		if (f < 0 || (f & ~63) != 0)
			throw new MarshallTypeError("M_StatInfo_flags contains unrecognized flags");
	}

	public M_StatInfo_flags(long f) throws MarshallTypeError {
		check(f);
		this.value = f;
	}

	public M_StatInfo_flags() {
	}

	public M_StatInfo_flags(UnmarshallContext uctx)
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

	/**
	 * Only single-bit values have names. A combination such as 3 (Counter plus Fraction), or 0,
	 * returns "???".
	 */
	public static String toString(long val) {
		switch((int)val) {
		case 1: return "Counter";
		case 2: return "Fraction";
		case 4: return "Synchronous";
		case 8: return "Inexact";
		case 16: return "IPAddress";
		case 32: return "String";
		}
		return "???";
	}

	/**
	 * Returns the bit value rather than its position, so "IPAddress" gives 16. An unknown or
	 * differently cased name gives -1.
	 */
	public static int toInt(String str) {
		if (str.compareTo("Counter") == 0) {
			return 1;
		} else if (str.compareTo("Fraction") == 0) {
			return 2;
		} else if (str.compareTo("Synchronous") == 0) {
			return 4;
		} else if (str.compareTo("Inexact") == 0) {
			return 8;
		} else if (str.compareTo("IPAddress") == 0) {
			return 16;
		} else if (str.compareTo("String") == 0) {
			return 32;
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
