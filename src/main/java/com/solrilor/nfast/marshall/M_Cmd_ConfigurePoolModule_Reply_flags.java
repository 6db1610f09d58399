/*
 * Models the flags word of a ConfigurePoolModule reply. It reads the word from an
 * UnmarshallContext, checks it and keeps it in value, and can then write it to a MarshallContext
 * or print it. Equality, hashing and cloning are handed to static helpers on MarshallContext
 * instead of being written here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ConfigurePoolModule_Reply_flags implements Marshallable
{


public static final long FLAGS = 0L;

public static final long RESERVED = (long) 0xffff0000L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	// The f < 0 test catches words with the top bit set, and the mask test then rejects anything
	// else that is nonzero; for example f = 0x10 fails because 0x10 & ~0L is 0x10.
	if (f < 0 || (f & ~0L) != 0)
	    throw new MarshallTypeError("M_Cmd_ConfigurePoolModule_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_ConfigurePoolModule_Reply_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    public M_Cmd_ConfigurePoolModule_Reply_flags() {}


    public M_Cmd_ConfigurePoolModule_Reply_flags(UnmarshallContext uctx)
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
