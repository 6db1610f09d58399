/*
 * Wraps the argument flags word with one defined bit, ReadNewConfig, whose value is 1. Values from
 * a caller or pulled from the wire are validated against FLAGS before being stored. The static
 * toString and toInt convert between the value and its name for printout and parsing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ReReadConfig_Args_flags implements Marshallable {
	public static final int f_ReadNewConfig = 1;
	public static final long FLAGS=0x1L;
	public static final long RESERVED=0xffff0000L;
	public static final long PRESENT = 0;
	long value;

	private static void check(long f) throws MarshallTypeError {
		// FLAGS is 0x1, so only 0 and 1 are accepted. For example, f=3 gives 3 & ~1 = 2, which is
		// nonzero, so it throws.
		if ((f < 0) || ((f & ~(FLAGS)) != 0)) {
			throw new MarshallTypeError("M_Cmd_ReReadConfig_Args_flags contains unrecognized flags");
		}
	}

	public M_Cmd_ReReadConfig_Args_flags(long f)
		throws MarshallTypeError {
		check(f);
		this.value = f;
	}

	public M_Cmd_ReReadConfig_Args_flags() {
	}

	public M_Cmd_ReReadConfig_Args_flags(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		long f=uctx.pullWord();
		check(f);
		this.value = f;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		mctx.stuffWord(value);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(toString(this.value));
	}

	public static String toString(long val) {
		// Casts to int and matches whole values. So 1 gives "ReadNewConfig", while 0, the other
		// legal value, gives "???".
		switch((int)val) {
			case 1:
				return "ReadNewConfig";
			default:
				return "???";
		}
	}

	public static int toInt(String str) {
		// Requires an exact match. Any other string returns -1, and a null str throws
		// NullPointerException from compareTo.
		if(str.compareTo("ReadNewConfig")==0) {
			return 1;
		}
			return -1;
	}

	public boolean equals(Object obj) {
		return MarshallContext.equals(this,obj);
	}
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
