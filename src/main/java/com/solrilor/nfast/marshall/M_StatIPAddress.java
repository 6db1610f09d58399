/*
 * Defines a one-member enumeration whose only valid value is 0, IsLocalConn. Building from a long
 * or from an UnmarshallContext rejects anything else. marshall writes the value as one word, and
 * toString and toInt map between 0 and its name.
 */
package com.solrilor.nfast.marshall;

public class M_StatIPAddress implements Marshallable {


	/* Used in the definition of this "enum" */
	public static final int IsLocalConn = 0;
	public static final int LIMIT = 1;


	int value;

	private static void check(long e) throws MarshallTypeError {
		// With a limit of 1 the range collapses to a single value: 0 passes, while 1 and any
		// negative throw MarshallTypeError.
		if (e < 0 || e >= 1)
			throw new MarshallTypeError("M_StatIPAddress must be >= 0 and < 1");
	}

	public M_StatIPAddress(long e) throws MarshallTypeError {
		check(e);
		this.value = (int)e;
	}

	public M_StatIPAddress() {
	}

	public M_StatIPAddress(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError{
		long e = uctx.pullWord();
		check(e);
		this.value = (int)e;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		mctx.stuffWord(this.value);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println(toString(this.value));
	}

	public static String toString(long val) {
		switch((int)val) {
		case 0: return "IsLocalConn";
		}
		return "???";
	}

	/**
	 * Any string other than exactly "IsLocalConn" returns -1, and a null str throws
	 * NullPointerException.
	 */
	public static int toInt(String str) {
		if (str.compareTo("IsLocalConn") == 0) {
			return 0;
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
