/*
 * Wraps a single flags word that can be read from or written to a word stream, with check limiting
 * accepted values to zero, so both validating constructors can only store 0.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_APDUCmd_Body_flags implements Marshallable
{
	long value;

    public static final long FLAGS = 0;

    /**
     * Same value as 0xFFFF0000, the top 16 bits of a 32-bit word; nothing in this class reads it.
     */
    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0;

    private static void check (long f) throws MarshallTypeError
	{
		// Because ~0 widens to a long of all ones, f & ~0 equals f, so only f = 0 passes; f = 4
		// yields 4 and throws.
		if (!(f >= 0 && (f & ~0) == 0))
			throw new MarshallTypeError("M_DSMsgType_APDUCmd_Body_flags" + " contains unrecognized flags");
	}

	public M_DSMsgType_APDUCmd_Body_flags (long f) throws MarshallTypeError
	{
		check (f);
		this.value = f;
	}

	public M_DSMsgType_APDUCmd_Body_flags () { }

	public M_DSMsgType_APDUCmd_Body_flags (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord();
		check (f);
		this.value = f;
	}

	/**
	 * No check here: the stored value is written as is.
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
	 * With no cases besides default, every value maps to ???, and toInt returns -1 whatever string
	 * it gets.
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
