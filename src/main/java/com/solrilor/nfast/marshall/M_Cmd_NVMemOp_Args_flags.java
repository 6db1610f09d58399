/*
 * Wraps the flag word of the NVMemOp command arguments, in which range is the one recognized bit.
 * The long constructor and the unmarshalling constructor both run check before storing the value,
 * so those paths hold only 0 or 1. The no-argument constructor leaves the value at zero.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_NVMemOp_Args_flags implements Marshallable {

public static final int f_range  = (1 << 0);
public static final long FLAGS   = f_range;
public static final long PRESENT = f_range;

		
private static final void check(long v) throws MarshallTypeError
	{
	// Rejects negatives and any bit outside FLAGS; with FLAGS equal to 1, a value of 3 fails
	// because 3 & ~1 is 2.
	if (v < 0 || (v & ~FLAGS) != 0)
		throw new MarshallTypeError("M_Cmd_NVMemOp_Args_flags contains unrecognized flags");
	return;
	}

long value;

public void marshall(MarshallContext c) throws MarshallTypeError
	{
	c.stuffWord(value);
	}

public void printout(PrintoutContext c)
	{
	c.println(toString(this.value));
	}

public static String toString(long v)
	{
	// Only a value exactly equal to f_range gets a name; zero, or anything else after the int
	// cast, prints "???".
	switch(((int)v)) {
		case f_range: return "range";
		}
	return "???";
	}

public static int toInt (String v)
	{
	if(v.compareTo("range") == 0) return f_range;
	return -1;
	}

public boolean equals(Object other)
	{
	return MarshallContext.equals(this, other);
	}

public int hashCode()
	{
	return MarshallContext.hashCode(this);
	}

public Object clone()
	{
	return MarshallContext.clone(this);
	}

public static void marshallNull (MarshallContext c) throws MarshallTypeError
	{
	throw new NullPointerException();
	}

public static void printoutNull (PrintoutContext c)
	{
    	throw new NullPointerException();
	}

public M_Cmd_NVMemOp_Args_flags(long v) throws MarshallTypeError
    {
    check(v);
    value = v;
  }

public M_Cmd_NVMemOp_Args_flags() { }

public M_Cmd_NVMemOp_Args_flags(UnmarshallContext c)
	throws UnmarshallNoDataLeft, MarshallTypeError
	{
	long v = c.pullWord();
	check(v);
	value = v;
	}
}
