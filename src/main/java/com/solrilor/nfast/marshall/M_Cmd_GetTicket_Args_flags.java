/*
 * Holds an argument flag word whose accepted bits are Reusable (1) and HarmlessInfoFlags (1<<16),
 * as combined in FLAGS = 0x10001. check applies that mask on construction from a long and on
 * unmarshalling, and toString and toInt map single flag values to names and back.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetTicket_Args_flags
	implements Marshallable
{
	public static final long FLAGS = (long) 0x10001L;
	public static final long RESERVED = (long) 0xffff0000L;
	public static final long PRESENT = (long) 0x0L;

	public static final int f_Reusable = 1;
	/**
	 * 1<<16 is 0x10000, which lies inside RESERVED.
	 */
	public static final int f_HarmlessInfoFlags = 1<<16;

    long value;

    private static void check(long f)
	throws MarshallTypeError
    {
	// f = 0x10001 passes, while f = 2 gives 2 & ~0x10001 = 2 and throws.
	if (f < 0L || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError("M_Cmd_GetTicket_Args_flags contains unrecognized flags");
    }

    public M_Cmd_GetTicket_Args_flags(long f)
    throws MarshallTypeError
    {
	check(f);
	this.value = f;
    }

    public M_Cmd_GetTicket_Args_flags()
    {
    }

    public M_Cmd_GetTicket_Args_flags(UnmarshallContext uctx)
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
	// Only exact single values match; 0x10001 with both bits set prints "???".
	switch ((int) val)
	{
	case f_Reusable:
	    return "Reusable";

	case f_HarmlessInfoFlags:
	    return "HarmlessInfoFlags";

	
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
	// Names must match exactly and case-sensitively; anything else gives -1.
	if (str.compareTo("Reusable") == 0) return f_Reusable;
	if (str.compareTo("HarmlessInfoFlags") == 0) return f_HarmlessInfoFlags;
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
