/*
 * Wraps a write-share flags word whose only legal bits are pin (0x1), UseProtectedPINPath (0x2)
 * and acl (0x4). check validates the value in both the long constructor and the unmarshalling
 * constructor, and marshall then writes it unchanged as one word. toString and toInt map single
 * flag names to values and back. equals, hashCode and clone go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_WriteShare_Args_flags implements Marshallable
{
	public static final int f_pin = 0x1;
	public static final int f_UseProtectedPINPath = 0x2;
	public static final int f_acl = 0x4;

	public static final long FLAGS = 0x0007L;
	public static final long RESERVED = 0xffff0000L;
	public static final long PRESENT = 0x0005L;

	long value;

	private static void check(long flags) throws MarshallTypeError
	{
		// Masking with ~0x7 leaves only bits outside the three flags. For example, 0x5 passes,
		// while 0x8 throws, as does any negative value.
		if (flags < 0 || (flags & ~0x7) != 0)
			throw new MarshallTypeError("M_Cmd_WriteShare_Args_flags contains unrecognized flags");
	}


	public M_Cmd_WriteShare_Args_flags(long flags) throws MarshallTypeError
	{
		check(flags);
		this.value = flags;
	}

	public M_Cmd_WriteShare_Args_flags() { }

	public M_Cmd_WriteShare_Args_flags(UnmarshallContext uctx)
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
		// Only a value with exactly one bit set gets a name. For example, 0x5 (pin plus acl)
		// matches no case and prints "???", and so does 0.
		switch ((int) val)
		{
			case (int) f_pin: return "pin";
			case (int) f_UseProtectedPINPath: return "UseProtectedPINPath";
			case (int) f_acl: return "acl";
			default:
				return "???";
		}
	}

	public static int toInt(String name)
	{
		// Each comparison is exact and case-sensitive, an unknown name returns -1, and a null name
		// throws NullPointerException.
		if (name.compareTo("pin") == 0)
			return (int) f_pin;
		if (name.compareTo("UseProtectedPINPath") == 0)
			return (int) f_UseProtectedPINPath;
		if (name.compareTo("acl") == 0)
			return (int) f_acl;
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
