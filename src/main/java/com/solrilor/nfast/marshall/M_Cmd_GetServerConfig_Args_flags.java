/*
 * Validates and stores one argument flag word against the FLAGS mask, then marshalls it as a
 * single word and prints it by name. With FLAGS zero, check accepts only 0, and equals, hashCode
 * and clone hand the object to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetServerConfig_Args_flags
	implements Marshallable
{
	public static final long FLAGS = (long) 0x0L;
	public static final long RESERVED = (long) 0xffff0000L;
	public static final long PRESENT = (long) 0x0L;

    long value;

    private static void check(long f)
	throws MarshallTypeError
    {
	// Example: f = 0xffff0000 is RESERVED but outside FLAGS, so masking leaves it nonzero and the
	// call throws.
	if (f < 0L || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError("M_Cmd_GetServerConfig_Args_flags contains unrecognized flags");
    }

    public M_Cmd_GetServerConfig_Args_flags(long f)
    throws MarshallTypeError
    {
	check(f);
	this.value = f;
    }

    public M_Cmd_GetServerConfig_Args_flags()
    {
    }

    public M_Cmd_GetServerConfig_Args_flags(UnmarshallContext uctx)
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
	// Every value, including the accepted 0, falls to the default and prints "???".
	switch ((int) val)
	{
	
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
	// With no flag names, any string returns -1.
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
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
	throw new NullPointerException();
    }
}
