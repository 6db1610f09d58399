/*
 * Holds DeriveKey argument flags and defines bit 0x00000001 as WorldHashMech. check lets through
 * only 0 and that bit, and the constructors store the checked word in value. marshall and printout
 * send the word to the stream or out as text, while toString and toInt convert between the bit and
 * its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_DeriveKey_Args_flags implements Marshallable
{
public static final int f_WorldHashMech = 0x00000001;


public static final long FLAGS = 0x00000001;

public static final long RESERVED = (long) 0xffff0000L;

public static final long PRESENT = 0L;


long value;

    private static void check(long f) throws MarshallTypeError
    {
	// The int mask ~0x00000001 sign-extends to a long that clears only bit 0. So f = 1 passes,
	// while f = 3 gives 3 & mask = 2 and throws.
	if (f < 0 || (f & ~0x00000001) != 0)
	    throw new MarshallTypeError("M_Cmd_DeriveKey_Args_flags contains unrecognized flags");
    }

    public M_Cmd_DeriveKey_Args_flags(long f) throws MarshallTypeError
    {
	check(f);
	value = f;
    }
    
    public M_Cmd_DeriveKey_Args_flags() {}


    public M_Cmd_DeriveKey_Args_flags(UnmarshallContext uctx)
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
	case  0x00000001: return "WorldHashMech";
	    default: return "???";
	}
    }

    public static int toInt(String str)
    {
	// compareTo needs an exact, case-sensitive match, so "worldhashmech" returns -1, and a null
	// str throws NullPointerException.
	if (str.compareTo("WorldHashMech") == 0) return 0x00000001;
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
