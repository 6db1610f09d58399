/*
 * Wraps a 32-bit flags word for a command's arguments and converts it to and from a single
 * marshalled word. Since FLAGS is zero, check accepts only 0, so values stored by the checking
 * constructors are 0. The printed form is "???" for every value.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_ImpathKXBegin_Args_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_ImpathKXBegin_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_ImpathKXBegin_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_ImpathKXBegin_Args_flags()
    {
    }

    public M_Cmd_ImpathKXBegin_Args_flags(UnmarshallContext uctx) 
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
        switch ((int)val)
        {
            default:
        return "???";
        }
    }
    
	public static int toInt(String flagName)
    {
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
    /**
     * Throws NullPointerException unconditionally, leaving pctx unused.
     */
    static public void printoutNull(PrintoutContext pctx) 
    {
	throw new NullPointerException();
    }

}
