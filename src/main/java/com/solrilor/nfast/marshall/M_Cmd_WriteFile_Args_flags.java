/*
 * Represents a write-file flags word with no defined bits, so only zero is legal. The long and
 * unmarshalling constructors run check before storing, and marshall writes the word unchanged.
 * toString always returns "???" and toInt always -1 because no names exist. Comparison, hashing
 * and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_WriteFile_Args_flags implements Marshallable
{
	public static final long FLAGS = 0x0000L;
	public static final long RESERVED = 0xffff0000L;
	public static final long PRESENT = 0x0000L;

	long value;

	private static void check(long flags) throws MarshallTypeError
	{
		// Any bit survives the ~0x0 mask, so a value such as 4 throws, and negatives are rejected
		// by the first test.
		if (flags < 0 || (flags & ~0x0) != 0)
			throw new MarshallTypeError("M_Cmd_WriteFile_Args_flags contains unrecognized flags");
	}


	public M_Cmd_WriteFile_Args_flags(long flags) throws MarshallTypeError
	{
		check(flags);
		this.value = flags;
	}

	public M_Cmd_WriteFile_Args_flags() { }

	public M_Cmd_WriteFile_Args_flags(UnmarshallContext uctx)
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
		// The only possible output is "???", since toString has no named cases.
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
