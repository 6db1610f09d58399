/*
 * Wraps a 32-bit flags word for a command's reply and moves it as a single word through stuffWord
 * and pullWord. With FLAGS set to zero, check admits only the value 0, so both checking
 * constructors either store 0 or throw MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_IOBoardReprogram_Reply_flags implements Marshallable
{
    public static final long FLAGS = 0x0000000L;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // A value is rejected if it is negative or has any bit set outside FLAGS; here that means
        // any nonzero value, for example 2 gives 2 & ~0 = 2 and throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_IOBoardReprogram_Reply_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_IOBoardReprogram_Reply_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_IOBoardReprogram_Reply_flags()
    {
    }

    public M_Cmd_IOBoardReprogram_Reply_flags(UnmarshallContext uctx) 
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
        // With no flags defined, any name gives -1.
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

    /**
     * Throws NullPointerException without writing to mctx, so a null of this type cannot be
     * marshalled through this method.
     */
    static public void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
	throw new NullPointerException();
    }
    static public void printoutNull(PrintoutContext pctx) 
    {
	throw new NullPointerException();
    }

}
