/*
 * Validates, stores, encodes and prints a single flags word for ClearUnitEx arguments. A value
 * enters through the checked long constructor or the checked stream constructor and is kept in the
 * package-visible field value. It leaves through marshall as one word, or through printout as the
 * text that toString produces.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ClearUnitEx_Args_flags implements Marshallable
{


public static final long FLAGS = 0L;

public static final long RESERVED = (long) 0xffff0000L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	if (f < 0 || (f & ~0L) != 0)
	    throw new MarshallTypeError("M_Cmd_ClearUnitEx_Args_flags contains unrecognized flags");
    }

    public M_Cmd_ClearUnitEx_Args_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    /**
     * The no-argument constructor skips check and leaves value at 0, which check would accept
     * anyway.
     */
    public M_Cmd_ClearUnitEx_Args_flags() {}


    public M_Cmd_ClearUnitEx_Args_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f = uctx.pullWord();
	check(f);
	value = f;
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
	    // With no case labels, every value, 0 included, prints as "???".
	    default: return "???";
	}
    }

    public static int toInt(String str)
    {
	return -1;
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
	throw new java.lang.NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new java.lang.NullPointerException();
    }
}
