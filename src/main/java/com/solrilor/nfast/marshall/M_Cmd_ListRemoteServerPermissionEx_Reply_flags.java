/*
 * Wraps a 32-bit flags word for a command's reply and marshals it as a single word in each
 * direction. FLAGS is zero, so check admits only 0, and the checking constructors store 0 or throw
 * MarshallTypeError. printout shows "???" for every value.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_ListRemoteServerPermissionEx_Reply_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // A negative value fails the first test; otherwise with FLAGS zero any set bit, for
        // example f = 16 giving 16 & ~0 = 16, throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_ListRemoteServerPermissionEx_Reply_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_ListRemoteServerPermissionEx_Reply_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    /**
     * Leaves value at the Java default of 0 without calling check; 0 is also the only value check
     * accepts.
     */
    public M_Cmd_ListRemoteServerPermissionEx_Reply_flags()
    {
    }

    public M_Cmd_ListRemoteServerPermissionEx_Reply_flags(UnmarshallContext uctx) 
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
        // Only a default branch exists, so every value maps to "???".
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
