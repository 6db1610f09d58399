/*
 * Wraps a 32-bit flags word for a command's arguments and moves it as one word via stuffWord and
 * pullWord. FLAGS is zero, so check lets only 0 through, and the checking constructors store 0 or
 * throw MarshallTypeError. Its printed form is "???" for every value.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_ListRemoteServerPermissionEx_Args_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // Negative values fail, then any bit outside FLAGS; since FLAGS is zero, any nonzero word
        // such as 8 gives 8 & ~0 = 8 and throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_ListRemoteServerPermissionEx_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_ListRemoteServerPermissionEx_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_ListRemoteServerPermissionEx_Args_flags()
    {
    }

    public M_Cmd_ListRemoteServerPermissionEx_Args_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        // The word is checked before assignment, so a stream word other than 0 throws and no
        // instance is built.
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
        // With no flags named, any name, matched or not, yields -1.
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
