/*
 * Wraps the flag word of the OldEnquiry command arguments, with f_module as its one recognized
 * bit. Values from the long constructor, or read with pullWord, pass through check first. The
 * no-argument constructor leaves the value at zero.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_OldEnquiry_Args_flags implements Marshallable {

public static final int f_module  = (1 << 0);
public static final long FLAGS   = f_module;
public static final long PRESENT = f_module;

		
private static final void check(long v) throws MarshallTypeError
	{
	// Accepts only 0 or 1 here: a negative value or any bit beyond f_module throws, so 2 fails
	// because 2 & ~1 is 2.
	if (v < 0 || (v & ~FLAGS) != 0)
		throw new MarshallTypeError("M_Cmd_OldEnquiry_Args_flags contains unrecognized flags");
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
	switch(((int)v)) {
		case f_module: return "module";
		}
	return "???";
	}

public static int toInt (String v)
	{
	// Returns -1 for any name other than "module"; the long constructor would reject that value,
	// because check refuses negatives.
	if(v.compareTo("module") == 0) return f_module;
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

public M_Cmd_OldEnquiry_Args_flags(long v) throws MarshallTypeError
    {
    check(v);
    value = v;
  }

public M_Cmd_OldEnquiry_Args_flags() { }

public M_Cmd_OldEnquiry_Args_flags(UnmarshallContext c)
	throws UnmarshallNoDataLeft, MarshallTypeError
	{
	long v = c.pullWord();
	check(v);
	value = v;
	}
}
