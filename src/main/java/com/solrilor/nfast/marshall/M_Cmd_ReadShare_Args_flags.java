/*
 * Wraps the argument flags word with two defined bits, pin (1) and UseLimitsUnwanted (2). check
 * limits stored values to combinations of those bits. The static toString and toInt map single bit
 * values to and from their names for printout and parsing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ReadShare_Args_flags implements Marshallable {
	public static final int f_pin = 1;
	public static final int f_UseLimitsUnwanted = 2;
	public static final long FLAGS=0x3L;
	public static final long RESERVED=0xffff0000L;
	public static final long PRESENT = 0x1L;
	long value;

	private static void check(long f) throws MarshallTypeError {
		// FLAGS is 0x3, so 0 through 3 pass. For example, f=4 gives 4 & ~3 = 4 and throws, while
		// f=3 gives 3 & ~3 = 0 and is kept.
		if ((f < 0) || ((f & ~(FLAGS)) != 0)) {
			throw new MarshallTypeError("M_Cmd_ReadShare_Args_flags contains unrecognized flags");
		}
	}

	public M_Cmd_ReadShare_Args_flags(long f)
		throws MarshallTypeError {
		check(f);
		this.value = f;
	}

	public M_Cmd_ReadShare_Args_flags() {
	}

	public M_Cmd_ReadShare_Args_flags(UnmarshallContext uctx)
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
		// Values are matched whole, not bit by bit. So the legal combination 3 (both bits) and the
		// legal value 0 both print as "???".
		switch((int)val) {
			case 1:
				return "pin";
			case 2:
				return "UseLimitsUnwanted";
			default:
				return "???";
		}
	}

	public static int toInt(String str) {
		// Names are compared one at a time, case-sensitively. An unmatched string gives -1, and a
		// null one throws NullPointerException.
		if(str.compareTo("pin")==0) {
			return 1;
		}
		if(str.compareTo("UseLimitsUnwanted")==0) {
			return 2;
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
