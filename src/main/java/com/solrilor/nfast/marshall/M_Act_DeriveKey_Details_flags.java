/*
 * Holds a flag word for derive-key action details, checked against the allowed mask when built
 * from a number or read from an unmarshall context, and written back as a single word. Since the
 * mask is zero, only the value 0 passes the check.
 */
package com.solrilor.nfast.marshall;

public class M_Act_DeriveKey_Details_flags implements Marshallable
{
	public static final long PRESENT = 0;

	public static final long FLAGS = PRESENT;

private static final void check(long i) throws MarshallTypeError
{
    // Rejects negative values and any bit outside FLAGS; for example, 1 fails because 1 & ~0 is 1.
    if (!(i >= 0 && (i & ~FLAGS) == 0))
	throw new MarshallTypeError("M_Act_DeriveKey_Details_flags contains unrecognized flags");
}

long value;

    public void marshall(MarshallContext ctx)
	throws MarshallTypeError
    {
	ctx.stuffWord(value);
    }

    public void printout(PrintoutContext ctx)
    {
		ctx.println(toString(value));
    }

    public static String toString(long i)
    {
	// No cases are listed, so every value, 0 included, prints as "???".
	switch((int)i)
	{
	default:
	    return "???";
	}
    }

    public static int toInt(String s)
    {
	// No flag names exist, so any string gives -1.
	return -1;
    }

    public boolean equals(Object o)
    {
	return MarshallContext.equals(this,o);
    }

    public int hashCode()
    {
	return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
	return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ctx)
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
	throw new NullPointerException();
    }

public M_Act_DeriveKey_Details_flags(long i) throws MarshallTypeError
{
    check(i);
    value = i;
}

/**
 * Leaves value at its default of 0.
 */
public M_Act_DeriveKey_Details_flags() { }

public M_Act_DeriveKey_Details_flags(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
{
    long i = ctx.pullWord();
    // A nonzero word from the stream throws here, before value is set.
    check(i);
    value = i;
}

}
