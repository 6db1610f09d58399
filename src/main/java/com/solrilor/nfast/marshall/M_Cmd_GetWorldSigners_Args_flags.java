/*
 * Wraps a single argument flag word, checked against FLAGS before storing and written unchanged by
 * marshall. FLAGS is zero, so only 0 passes; printout shows the name from toString, and equals,
 * hashCode and clone rely on MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetWorldSigners_Args_flags
	implements Marshallable
{
	public static final long FLAGS = (long) 0x0L;
	public static final long PRESENT = (long) 0x0L;

    long value;

    private static void check(long f)
	throws MarshallTypeError
    {
	// Negative words fail first; f = 32 leaves 32 after & ~0 and throws.
	if (f < 0L || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError("M_Cmd_GetWorldSigners_Args_flags contains unrecognized flags");
    }

    public M_Cmd_GetWorldSigners_Args_flags(long f)
    throws MarshallTypeError
    {
	check(f);
	this.value = f;
    }

    /**
     * Leaves value at 0, the one word check admits.
     */
    public M_Cmd_GetWorldSigners_Args_flags()
    {
    }

    public M_Cmd_GetWorldSigners_Args_flags(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f = uctx.pullWord();
	check(f);
	this.value = f;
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
	
	default: return "???";
	}
    }

    public static int toInt(String str)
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

    public static void marshallNull(MarshallContext m)
	throws MarshallTypeError
    {
	// A null instance is not marshalled; the call throws NullPointerException.
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
	throw new NullPointerException();
    }
}
