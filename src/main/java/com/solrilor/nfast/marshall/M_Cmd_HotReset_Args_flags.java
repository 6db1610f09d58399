/*
 * Holds one 32-bit flags word for a command's arguments and moves it to and from a marshalling
 * stream as a single word. The checking constructor and the unmarshalling constructor both pass
 * the word through check before storing it. Because FLAGS is zero, only 0 is accepted, so each
 * instance those constructors build holds 0, and printout shows "???" for it.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_HotReset_Args_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Negative values fail first; otherwise any bit outside FLAGS throws, so with FLAGS zero,
        // f = 4 gives 4 & ~0 = 4 and is rejected.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_HotReset_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_HotReset_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_HotReset_Args_flags()
    {
    }

    public M_Cmd_HotReset_Args_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        // The word is checked before it is assigned, so a bad word throws and no instance is
        // produced.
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
    static public void printoutNull(PrintoutContext pctx) 
    {
	throw new NullPointerException();
    }

}
