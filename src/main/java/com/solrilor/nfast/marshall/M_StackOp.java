/*
 * Encodes a stack operation as an enumeration of 20 values, 0 to 19, covering arithmetic, modular,
 * stack-manipulation and test operations. Values are range-checked when built from a long or
 * pulled from an UnmarshallContext. marshall writes the value as one word, and printout prints its
 * name. The static toString and toInt methods translate in both directions, and M_StackOpVal uses
 * toString to label its op field.
 */
package com.solrilor.nfast.marshall;

public class M_StackOp implements Marshallable {


	/* Used in the definition of this "enum" */
	public static final int NoOp = 0;
	public static final int Add = 1;
	public static final int Sub = 2;
	public static final int RSub = 3;
	public static final int Mul = 4;
	public static final int Div = 5;
	public static final int Mod = 6;
	public static final int DivMod = 7;
	public static final int ModExp = 8;
	public static final int ModInv = 9;
	public static final int Dup = 10;
	public static final int Drop = 11;
	public static final int Rot = 12;
	public static final int Set = 13;
	public static final int Test = 14;
	public static final int TestPrime = 15;
	public static final int Neg = 16;
	public static final int Abs = 17;
	public static final int GCD = 18;
	public static final int LCM = 19;
	/**
	 * LIMIT equals the number of operations and is the exclusive bound in check. M_StackOpVal
	 * repeats the same bound of 20 for its op field.
	 */
	public static final int LIMIT = 20;


	int value;

	/**
	 * For example, 19 (LCM) is accepted, while 20 and any negative word are rejected.
	 */
	private static void check(long e) throws MarshallTypeError {
		if (e < 0 || e >= 20)
			throw new MarshallTypeError("M_StackOp must be >= 0 and < 20");
	}

	public M_StackOp(long e) throws MarshallTypeError {
		check(e);
		this.value = (int)e;
	}

	/**
	 * value defaults to 0, so a default-constructed instance is NoOp.
	 */
	public M_StackOp() {
	}

	public M_StackOp(UnmarshallContext uctx)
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

	/**
	 * The long is cast to int before the switch. Any value without a case, such as 20, yields
	 * "???".
	 */
	public static String toString(long val) {
		switch((int)val) {
		case 0: return "NoOp";
		case 1: return "Add";
		case 2: return "Sub";
		case 3: return "RSub";
		case 4: return "Mul";
		case 5: return "Div";
		case 6: return "Mod";
		case 7: return "DivMod";
		case 8: return "ModExp";
		case 9: return "ModInv";
		case 10: return "Dup";
		case 11: return "Drop";
		case 12: return "Rot";
		case 13: return "Set";
		case 14: return "Test";
		case 15: return "TestPrime";
		case 16: return "Neg";
		case 17: return "Abs";
		case 18: return "GCD";
		case 19: return "LCM";
		}
		return "???";
	}

	/**
	 * Names are matched exactly and case-sensitively, in the same order as the constants. For
	 * example, "Dup" returns 10, while "dup" returns -1.
	 */
	public static int toInt(String str) {
		if (str.compareTo("NoOp") == 0) {
			return 0;
		} else if (str.compareTo("Add") == 0) {
			return 1;
		} else if (str.compareTo("Sub") == 0) {
			return 2;
		} else if (str.compareTo("RSub") == 0) {
			return 3;
		} else if (str.compareTo("Mul") == 0) {
			return 4;
		} else if (str.compareTo("Div") == 0) {
			return 5;
		} else if (str.compareTo("Mod") == 0) {
			return 6;
		} else if (str.compareTo("DivMod") == 0) {
			return 7;
		} else if (str.compareTo("ModExp") == 0) {
			return 8;
		} else if (str.compareTo("ModInv") == 0) {
			return 9;
		} else if (str.compareTo("Dup") == 0) {
			return 10;
		} else if (str.compareTo("Drop") == 0) {
			return 11;
		} else if (str.compareTo("Rot") == 0) {
			return 12;
		} else if (str.compareTo("Set") == 0) {
			return 13;
		} else if (str.compareTo("Test") == 0) {
			return 14;
		} else if (str.compareTo("TestPrime") == 0) {
			return 15;
		} else if (str.compareTo("Neg") == 0) {
			return 16;
		} else if (str.compareTo("Abs") == 0) {
			return 17;
		} else if (str.compareTo("GCD") == 0) {
			return 18;
		} else if (str.compareTo("LCM") == 0) {
			return 19;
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
