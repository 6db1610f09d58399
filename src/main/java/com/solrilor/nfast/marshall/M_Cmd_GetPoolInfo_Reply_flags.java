/*
 * Reads, validates, writes and prints one reply flag word; check ties both value-taking
 * constructors to the FLAGS mask, which here is zero, so 0 is the only legal value. toString would
 * name single flags and toInt map names back, but with no flags defined both tables are empty.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetPoolInfo_Reply_flags
	implements Marshallable
{
	public static final long FLAGS = (long) 0x0L;
	public static final long RESERVED = (long) 0xffff0000L;
	public static final long PRESENT = (long) 0x0L;

    long value;

    private static void check(long f)
	throws MarshallTypeError
    {
	// Rejects f < 0 first, then anything with bits outside FLAGS; e.g. f = 2 leaves 2 after
	// masking and throws.
	if (f < 0L || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError("M_Cmd_GetPoolInfo_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_GetPoolInfo_Reply_flags(long f)
    throws MarshallTypeError
    {
	check(f);
	this.value = f;
    }

    public M_Cmd_GetPoolInfo_Reply_flags()
    {
    }

    public M_Cmd_GetPoolInfo_Reply_flags(UnmarshallContext uctx)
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
	// No names are defined, so every string yields -1.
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
