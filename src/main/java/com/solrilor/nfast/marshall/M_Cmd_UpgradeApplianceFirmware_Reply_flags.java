/*
 * Holds a reply flags word that must be zero. The checking constructor and the unmarshalling
 * constructor both reject any nonzero value, and marshall writes the stored word back with
 * stuffWord. No bits are named, so toString always yields "???" and toInt always returns -1.
 * equals, hashCode and clone are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_UpgradeApplianceFirmware_Reply_flags implements Marshallable
{
	public static final long FLAGS = 0x0000L;
	public static final long RESERVED = 0xffff0000L;
	public static final long PRESENT = 0x0000L;

	long value;

	private static void check(long flags) throws MarshallTypeError
	{
		// ~0x0 has every bit set, so any set bit fails the second test, and a negative long fails
		// the first. Example: 0 passes and 1 throws.
		if (flags < 0 || (flags & ~0x0) != 0)
			throw new MarshallTypeError("M_Cmd_UpgradeApplianceFirmware_Reply_flags contains unrecognized flags");
	}


	public M_Cmd_UpgradeApplianceFirmware_Reply_flags(long flags) throws MarshallTypeError
	{
		check(flags);
		this.value = flags;
	}

	/**
	 * Leaves value at its default 0, which is the only value check accepts.
	 */
	public M_Cmd_UpgradeApplianceFirmware_Reply_flags() { }

	public M_Cmd_UpgradeApplianceFirmware_Reply_flags(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long flags;
		flags = uctx.pullWord();
		check(flags);

		this.value = flags;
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
		switch ((int) val)
		{
			default:
				return "???";
		}
	}

	public static int toInt(String name)
	{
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
