/*
 * Wraps the flags word for DynamicSlotCreateAssociation arguments. Building from a long or from an
 * UnmarshallContext runs check before storing into value. marshall writes that word out, and
 * printout prints the text that toString gives for it. No flag bit is defined, so check accepts
 * zero alone.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_DynamicSlotCreateAssociation_Args_flags implements Marshallable
{


public static final long FLAGS = 0L;

public static final long RESERVED = (long) 0xffff0000L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	if (f < 0 || (f & ~0L) != 0)
	    throw new MarshallTypeError("M_Cmd_DynamicSlotCreateAssociation_Args_flags contains unrecognized flags");
    }

    public M_Cmd_DynamicSlotCreateAssociation_Args_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    /**
     * Leaves value at its default of 0, a word that check would also accept.
     */
    public M_Cmd_DynamicSlotCreateAssociation_Args_flags() {}


    public M_Cmd_DynamicSlotCreateAssociation_Args_flags(UnmarshallContext uctx)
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
	// toString(0) takes the same default branch as any other value and returns "???", so printout
	// never prints a flag name for this class.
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
