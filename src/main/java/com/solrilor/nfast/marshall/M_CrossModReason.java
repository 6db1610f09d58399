/*
 * Holds a reason code as an int between 0 and 13. check validates it whenever it is built from a
 * long or read from an UnmarshallContext, and marshall writes it back as a single word. toString
 * and toInt are inverse lookups between the eleven named codes and their names, and printout
 * prints the name. Equality, hashing and cloning are handled by MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_CrossModReason implements Marshallable
{
	public static final int ExplicitRequest = 1;
	public static final int Key = 2;
	public static final int Mode = 4;
	public static final int HardwareFailed = 5;
	public static final int UnitReset = 6;
	public static final int ServerKey = 7;
	public static final int ServerUnitReset = 8;
	public static final int NotPresent = 9;
	public static final int NToken = 11;
	public static final int NetworkError = 12;
	public static final int NoPoolModuleSupport = 13;
	/**
	 * LIMIT is one past the highest named code and matches the bound used in check.
	 */
	public static final int LIMIT = 14;

	int value;

	private static void check(long val) throws MarshallTypeError
	{
		// The range check admits 0, 3 and 10 even though no constant has those values. Such values
		// are stored and marshalled but print as "???".
		if (val < 0 || val >= 14)
		{
			throw new MarshallTypeError("M_CrossModReason must be >= 0 and < 14");
		}
	}


	public M_CrossModReason(long val) throws MarshallTypeError
	{
		check(val);
		// Narrowing to int is lossless since check has bounded val below 14.
		this.value = (int) val;
	}

	/**
	 * value starts at 0, which passes check but has no name.
	 */
	public M_CrossModReason() { }

	public M_CrossModReason(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long val;
		val = uctx.pullWord();
		check(val);
		this.value = (int) val;
	}




	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		mctx.stuffWord(value);
	}


	public void printout(PrintoutContext pctx)
	{
		pctx.println(toString(value));
	}

	public static String toString(long val)
	{
		// The long is cast to int before switching, which is exact for in-range values. Example:
		// 12 returns "NetworkError" and 10 returns "???".
		switch ((int) val)
		{
			case (int) ExplicitRequest: return "ExplicitRequest";
			case (int) Key: return "Key";
			case (int) Mode: return "Mode";
			case (int) HardwareFailed: return "HardwareFailed";
			case (int) UnitReset: return "UnitReset";
			case (int) ServerKey: return "ServerKey";
			case (int) ServerUnitReset: return "ServerUnitReset";
			case (int) NotPresent: return "NotPresent";
			case (int) NToken: return "NToken";
			case (int) NetworkError: return "NetworkError";
			case (int) NoPoolModuleSupport: return "NoPoolModuleSupport";
			default:
				return "???";
		}
	}

	public static int toInt(String name)
	{
		// Each name is compared exactly and the first match wins. A name not listed returns -1,
		// which check would reject.
		if (name.compareTo("ExplicitRequest") == 0)
			return (int) ExplicitRequest;
		if (name.compareTo("Key") == 0)
			return (int) Key;
		if (name.compareTo("Mode") == 0)
			return (int) Mode;
		if (name.compareTo("HardwareFailed") == 0)
			return (int) HardwareFailed;
		if (name.compareTo("UnitReset") == 0)
			return (int) UnitReset;
		if (name.compareTo("ServerKey") == 0)
			return (int) ServerKey;
		if (name.compareTo("ServerUnitReset") == 0)
			return (int) ServerUnitReset;
		if (name.compareTo("NotPresent") == 0)
			return (int) NotPresent;
		if (name.compareTo("NToken") == 0)
			return (int) NToken;
		if (name.compareTo("NetworkError") == 0)
			return (int) NetworkError;
		if (name.compareTo("NoPoolModuleSupport") == 0)
			return (int) NoPoolModuleSupport;
		return -1;
	}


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




	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

}
