/*
 * Holds a reply's flags word and moves it between the wire and a Java long. The UnmarshallContext
 * constructor pulls one word and validates it, marshall stuffs the stored value back unchanged,
 * and printout turns it into a name. This type defines no flags at all.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_PollModuleState_Reply_flags implements Marshallable {
	public static final long FLAGS=0x0L;
	public static final long RESERVED=0xffff0000L;
	public static final long PRESENT = 0;
	long value;

	private static void check(long f) throws MarshallTypeError {
		// Both tests reject here: a negative long fails the first, and any set bit survives the
		// mask because FLAGS is zero. So f=2 gives 2 & ~0 = 2 and throws, and zero is the only
		// value accepted.
		if ((f < 0) || ((f & ~(FLAGS)) != 0)) {
			throw new MarshallTypeError("M_Cmd_PollModuleState_Reply_flags contains unrecognized flags");
		}
	}

	public M_Cmd_PollModuleState_Reply_flags(long f)
		throws MarshallTypeError {
		check(f);
		this.value = f;
	}

	public M_Cmd_PollModuleState_Reply_flags() {
	}

	public M_Cmd_PollModuleState_Reply_flags(UnmarshallContext uctx)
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
		switch((int)val) {
			default:
				return "???";
		}
	}

	public static int toInt(String str) {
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
