/*
 * Wraps one flags word with validating constructors and word-level marshalling, but check admits
 * only zero, so any instance built from input or from a long holds 0.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_APDUCmdReply_Body_flags implements Marshallable
{
	long value;

    public static final long FLAGS = 0;

    /**
     * Equals 0xFFFF0000, the upper half of a 32-bit word; check here does not use it.
     */
    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0;

    private static void check (long f) throws MarshallTypeError
	{
		// ~0 is the int -1, which widens to a long with every bit set, so f & ~0 is f itself; f =
		// 1 gives 1 & -1 = 1 and throws.
		if (!(f >= 0 && (f & ~0) == 0))
			throw new MarshallTypeError("M_DSMsgType_APDUCmdReply_Body_flags" + " contains unrecognized flags");
	}

	public M_DSMsgType_APDUCmdReply_Body_flags (long f) throws MarshallTypeError
	{
		check (f);
		this.value = f;
	}

	public M_DSMsgType_APDUCmdReply_Body_flags () { }

	public M_DSMsgType_APDUCmdReply_Body_flags (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord();
		check (f);
		this.value = f;
	}

	/**
	 * Writes value without calling check; value is 0 unless it was set directly.
	 */
	public void marshall (MarshallContext mctx) throws MarshallTypeError
	{
		mctx.stuffWord(this.value);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.println(toString(this.value));
	}

	/**
	 * The switch has only a default, so every value, 0 included, prints as ???; toInt likewise
	 * returns -1 for any string.
	 */
	public static String toString (long val)
	{
		switch ((int)val)
			{
			default:
				return "???";
			}
	}

	public static int toInt (String str)
	{
		return -1;
	}

	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
