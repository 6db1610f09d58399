/*
 * Holds the CreateSEEWorld argument flags, which define one bit, EnableDebug at 0x00010000. check
 * admits only that bit, and toString and toInt translate between the bit and its name. The
 * constructors, marshall and printout move the validated word between the stream, the field value
 * and text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_CreateSEEWorld_Args_flags implements Marshallable
{
public static final int f_EnableDebug = 0x00010000;


public static final long FLAGS = 0x00010000;

public static final long RESERVED = (long) 0xffff0000L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	// ~0x00010000 is an int, 0xFFFEFFFF, which sign-extends to a long with every bit set except
	// bit 16. So f = 0x00010000 passes, while f = 0x00010001 leaves 1 and throws.
	if (f < 0 || (f & ~0x00010000) != 0)
	    throw new MarshallTypeError("M_Cmd_CreateSEEWorld_Args_flags contains unrecognized flags");
    }

    public M_Cmd_CreateSEEWorld_Args_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    public M_Cmd_CreateSEEWorld_Args_flags() {}


    public M_Cmd_CreateSEEWorld_Args_flags(UnmarshallContext uctx)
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
	// Only the exact value 0x00010000 is named; 0 falls to the default and returns "???".
	case  0x00010000: return "EnableDebug";
	    default: return "???";
	}
    }

    public static int toInt(String str)
    {
	if (str.compareTo("EnableDebug") == 0) return 0x00010000;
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
