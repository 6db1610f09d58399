/*
 * Represents one action code as a validated int word: the constructors accept only values from 0
 * to 48, marshall writes the word unchanged, and printout uses toString to show its name. toString
 * and toInt map between the sixteen named codes and their names, while equality, hashing and
 * cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act implements Marshallable {

	/**
	 * Codes are not contiguous: 13, 14 and 16 to 46 have no name, and LIMIT is one past the
	 * highest accepted value.
	 */
	public static final int NoAction = 0,
			OpPermissions = 1,
			MakeBlob = 2,
			MakeArchiveBlob = 3,
			NSOPermissions = 4,
			DeriveKey = 5,
			NVMemOpPerms = 6,
			FeatureEnable = 7,
			NVMemUseLimit = 8,
			SendShare = 9,
			ReadShare = 10,
			StaticFeatureEnable = 11,
			UserAction = 12,
			FileCopy = 15,
			DeriveKeyEx = 47,
			SendKey = 48,
			LIMIT = 49;

	int value;

	/**
	 * Accepts 0 to 48 inclusive; an unnamed code such as 20 passes here but prints as ???.
	 */
	private static void check(long val) throws MarshallTypeError {
		if (!(val >= 0 && val < 49))
			throw new MarshallTypeError("M_Act must be >= 0 and < 49");
	}


	public M_Act(long val) throws MarshallTypeError {
		check(val);
		value = (int) val;
	}
	/**
	 * Leaves value at 0, which is NoAction.
	 */
	public M_Act() {

	}

	public M_Act(UnmarshallContext uctx)
			throws UnmarshallNoDataLeft, MarshallTypeError {
		long val = uctx.pullWord();
		check(val);
		value = (int) val;
	}

	public void marshall(MarshallContext mctx) throws MarshallTypeError {

		// No range check is made here; value is only checked in the constructors that take an
		// argument.
		mctx.stuffWord(value);
	}

	public void printout(PrintoutContext pctx) {
		pctx.println("" + toString(value));
	}

	/**
	 * The cast keeps only the low 32 bits, so a long beyond the int range matches a case only if
	 * those bits do.
	 */
	public static String toString(long val) {
		switch ((int) val) {
		case NoAction:
			return "NoAction";
		case OpPermissions:
			return "OpPermissions";
		case MakeBlob:
			return "MakeBlob";
		case MakeArchiveBlob:
			return "MakeArchiveBlob";
		case NSOPermissions:
			return "NSOPermissions";
		case DeriveKey:
			return "DeriveKey";
		case NVMemOpPerms:
			return "NVMemOpPerms";
		case FeatureEnable:
			return "FeatureEnable";
		case NVMemUseLimit:
			return "NVMemUseLimit";
		case SendShare:
			return "SendShare";
		case ReadShare:
			return "ReadShare";
		case StaticFeatureEnable:
			return "StaticFeatureEnable";
		case UserAction:
			return "UserAction";
		case FileCopy:
			return "FileCopy";
		case DeriveKeyEx:
			return "DeriveKeyEx";
		case SendKey:
			return "SendKey";
		}
		return "???";
	}

	/**
	 * Exact, case-sensitive match against each name; returns -1 for anything else, and a null name
	 * throws NullPointerException.
	 */
	public static int toInt(String name) {
		if (name.compareTo("NoAction") == 0)
			return NoAction;
		if (name.compareTo("OpPermissions") == 0)
			return OpPermissions;
		if (name.compareTo("MakeBlob") == 0)
			return MakeBlob;
		if (name.compareTo("MakeArchiveBlob") == 0)
			return MakeArchiveBlob;
		if (name.compareTo("NSOPermissions") == 0)
			return NSOPermissions;
		if (name.compareTo("DeriveKey") == 0)
			return DeriveKey;
		if (name.compareTo("NVMemOpPerms") == 0)
			return NVMemOpPerms;
		if (name.compareTo("FeatureEnable") == 0)
			return FeatureEnable;
		if (name.compareTo("NVMemUseLimit") == 0)
			return NVMemUseLimit;
		if (name.compareTo("SendShare") == 0)
			return SendShare;
		if (name.compareTo("ReadShare") == 0)
			return ReadShare;
		if (name.compareTo("StaticFeatureEnable") == 0)
			return StaticFeatureEnable;
		if (name.compareTo("UserAction") == 0)
			return UserAction;
		if (name.compareTo("FileCopy") == 0)
			return FileCopy;
		if (name.compareTo("DeriveKeyEx") == 0)
			return DeriveKeyEx;
		if (name.compareTo("SendKey") == 0)
			return SendKey;
		return -1;
	}

	public boolean equals(Object o) {
		return MarshallContext.equals(this, o);
	}

	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext mctx)
			throws MarshallTypeError {
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext pctx) {
		throw new NullPointerException();
	}

}
