/*
 * Holds a single flags word that is read and written as one word, with check rejecting every value
 * except zero, so a validated instance always carries 0.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_CardRemoved_Body_flags implements Marshallable
{
	long value;

    public static final long FLAGS = 0;

    /**
     * 0xFFFF0000, the upper 16 bits of a 32-bit word; check does not use it.
     */
    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0;

    private static void check (long f) throws MarshallTypeError
	{
		// ~0 becomes a long with all bits set, so f & ~0 equals f; f = 16 stays 16 and throws, and
		// only 0 passes.
		if (!(f >= 0 && (f & ~0) == 0))
			throw new MarshallTypeError("M_DSMsgType_CardRemoved_Body_flags" + " contains unrecognized flags");
	}

	public M_DSMsgType_CardRemoved_Body_flags (long f) throws MarshallTypeError
	{
		check (f);
		this.value = f;
	}

	public M_DSMsgType_CardRemoved_Body_flags () { }

	public M_DSMsgType_CardRemoved_Body_flags (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord();
		check (f);
		this.value = f;
	}

	/**
	 * No validation on the way out; the stored value is written directly.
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
	 * The switch contains only default, so every value gives ???; toInt returns -1 regardless of
	 * input.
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
