/*
 * Represents the flags word returned in a CreateClient reply, validated by check both when built
 * from a long and when built from a stream. Once built, marshall emits the word in value, and
 * printout turns it into text through toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_CreateClient_Reply_flags implements Marshallable
{


public static final long FLAGS = 0L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	if (f < 0 || (f & ~0L) != 0)
	    throw new MarshallTypeError("M_Cmd_CreateClient_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_CreateClient_Reply_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    public M_Cmd_CreateClient_Reply_flags() {}


    public M_Cmd_CreateClient_Reply_flags(UnmarshallContext uctx)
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
	// The switch casts val to int before matching, but since there are no cases the result is
	// "???" for any input.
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
    /**
     * printoutNull likewise throws NullPointerException unconditionally and never touches p.
     */
    public static void printoutNull(PrintoutContext p) {
	throw new java.lang.NullPointerException();
    }
}
