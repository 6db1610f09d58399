/*
 * Wraps a flags word for certificate verification in which no bit is defined, so only zero is
 * legal. The value is checked both when built from a long and when pulled from an
 * UnmarshallContext, and marshall writes it back as one word. toString and toInt have no named
 * entries and return "???" and -1. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_VerifyCertificate_Args_flags implements Marshallable
{
	public static final long FLAGS = 0x0000L;
	public static final long RESERVED = 0xffff0000L;
	public static final long PRESENT = 0x0000L;

	long value;

	private static void check(long flags) throws MarshallTypeError
	{
		// Masking with ~0x0 keeps every bit, so any nonzero or negative input throws
		// MarshallTypeError.
		if (flags < 0 || (flags & ~0x0) != 0)
			throw new MarshallTypeError("M_Cmd_VerifyCertificate_Args_flags contains unrecognized flags");
	}


	public M_Cmd_VerifyCertificate_Args_flags(long flags) throws MarshallTypeError
	{
		check(flags);
		this.value = flags;
	}

	public M_Cmd_VerifyCertificate_Args_flags() { }

	public M_Cmd_VerifyCertificate_Args_flags(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long flags;
		// The word is read before the check runs; if check throws, the constructor fails and no
		// object is produced.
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
