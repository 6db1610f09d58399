/*
 * Represents a slot type as an enumeration of values 0 to 5, checked when built from a long or
 * read from an UnmarshallContext. marshall writes the value back as one word, and printout prints
 * its name. The static toString and toInt pair maps between values and names, returning "???" or
 * -1 for anything unknown.
 */
package com.solrilor.nfast.marshall;

public class M_SlotType implements Marshallable {


	/* Used in the definition of this "enum" */
	public static final int Unknown = 0;
	public static final int DataKey = 1;
	public static final int SmartCard = 2;
	public static final int Emulated = 3;
	public static final int SoftToken = 4;
	public static final int Unconnected = 5;
	/**
	 * LIMIT is one past the last valid value and equals the exclusive bound used in check.
	 */
	public static final int LIMIT = 6;


	int value;

	/**
	 * For example, 5 passes, while 6 or -1 throw MarshallTypeError.
	 */
	private static void check(long e) throws MarshallTypeError {
		if (e < 0 || e >= 6)
			throw new MarshallTypeError("M_SlotType must be >= 0 and < 6");
	}

	public M_SlotType(long e) throws MarshallTypeError {
		check(e);
		// The cast cannot lose data because check has already bounded e to 0..5.
		this.value = (int)e;
	}

	/**
	 * value is left at 0, so a default-constructed instance is Unknown.
	 */
	public M_SlotType() {
	}

	public M_SlotType(UnmarshallContext uctx)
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
		case 0: return "Unknown";
		case 1: return "DataKey";
		case 2: return "SmartCard";
		case 3: return "Emulated";
		case 4: return "SoftToken";
		case 5: return "Unconnected";
		}
		return "???";
	}

	public static int toInt(String str) {
		if (str.compareTo("Unknown") == 0) {
			return 0;
		} else if (str.compareTo("DataKey") == 0) {
			return 1;
		} else if (str.compareTo("SmartCard") == 0) {
			return 2;
		} else if (str.compareTo("Emulated") == 0) {
			return 3;
		} else if (str.compareTo("SoftToken") == 0) {
			return 4;
		} else if (str.compareTo("Unconnected") == 0) {
			return 5;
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
