/*
 * Carries one flags word with constructors that validate through check and a marshall that writes
 * it back; since check passes only zero, every validated instance holds 0.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_CardInsertedReply_Body_flags implements Marshallable
{
	long value;

    public static final long FLAGS = 0;

    /**
     * 0xFFFF0000, the high 16 bits of a 32-bit word; check does not refer to it.
     */
    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0;

    private static void check (long f) throws MarshallTypeError
	{
		// ~0 is an int of all ones, widened to a long of all ones, so f & ~0 is f and any nonzero
		// f throws; f = 2 gives 2, for example.
		if (!(f >= 0 && (f & ~0) == 0))
			throw new MarshallTypeError("M_DSMsgType_CardInsertedReply_Body_flags" + " contains unrecognized flags");
	}

	public M_DSMsgType_CardInsertedReply_Body_flags (long f) throws MarshallTypeError
	{
		check (f);
		this.value = f;
	}

	public M_DSMsgType_CardInsertedReply_Body_flags () { }

	public M_DSMsgType_CardInsertedReply_Body_flags (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord();
		check (f);
		this.value = f;
	}

	/**
	 * value is written without re-running check.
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
	 * The switch holds only its default, so every value renders as ???; toInt gives -1 for every
	 * string.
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
