/*
 * Carries a 32-bit flags word for a command's arguments, read from an UnmarshallContext with
 * pullWord and written to a MarshallContext with stuffWord. No flag bits are defined, so check
 * lets only 0 through, and 0 is the only word the checking constructors can store.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_IOBoardReprogram_Args_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_IOBoardReprogram_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_IOBoardReprogram_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    /**
     * Leaves value at the Java default of 0 without calling check; 0 is also the one value check
     * would accept.
     */
    public M_Cmd_IOBoardReprogram_Args_flags()
    {
    }

    public M_Cmd_IOBoardReprogram_Args_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
	value = f;
    }

    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
	/* Nothing to mtag */
	mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
	/* Nothing to ptag */
	pctx.println(toString(value));
    }
    
    public static String toString(long val)
    {
        // The switch has only a default branch, so every value, 0 included, maps to "???".
        switch ((int)val)
        {
            default:
        return "???";
        }
    }
    
	public static int toInt(String flagName)
    {
        // No flag names are defined, so every name maps to -1.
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

    static public void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
	throw new NullPointerException();
    }
    static public void printoutNull(PrintoutContext pctx) 
    {
	throw new NullPointerException();
    }

}
