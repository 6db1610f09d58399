/*
 * Wraps a 32-bit flags word for a command's arguments and carries it as one word through
 * MarshallContext and UnmarshallContext. FLAGS is zero, so check accepts only 0, and the checking
 * constructors store nothing else.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_ImpathSend_Args_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_ImpathSend_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_ImpathSend_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_ImpathSend_Args_flags()
    {
    }

    public M_Cmd_ImpathSend_Args_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Reads exactly one word; if the stream is exhausted pullWord's UnmarshallNoDataLeft
        // propagates before check runs.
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
        // With only a default branch, every value maps to "???".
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

    /**
     * Equality, hashCode and clone all hand this object to MarshallContext helpers rather than
     * comparing value directly.
     */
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
