/*
 * Guards a flags word for CreateClient arguments. The two value-taking constructors run check
 * first, marshall emits value as one word, and printout prints whatever toString returns for it.
 * No named flag exists, so zero is the only word that survives check.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_CreateClient_Args_flags implements Marshallable
{


public static final long FLAGS = 0L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	if (f < 0 || (f & ~0L) != 0)
	    throw new MarshallTypeError("M_Cmd_CreateClient_Args_flags contains unrecognized flags");
    }

    public M_Cmd_CreateClient_Args_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    public M_Cmd_CreateClient_Args_flags() {}


    public M_Cmd_CreateClient_Args_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	// pullWord takes one word from uctx and is declared to throw UnmarshallNoDataLeft, which this
	// constructor passes on without catching.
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
	// marshallNull throws NullPointerException on every call and never uses m, so nothing is
	// written to the context.
	throw new java.lang.NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new java.lang.NullPointerException();
    }
}
