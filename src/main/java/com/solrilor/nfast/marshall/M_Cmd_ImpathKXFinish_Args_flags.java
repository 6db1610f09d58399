/*
 * Wraps a 32-bit flags word with two defined bits, addr (1) and warrants (2), and marshals it as a
 * single word. The checking constructors run check, so they store only values from 0 to 3.
 * toString and toInt convert between a single flag bit and its name.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_ImpathKXFinish_Args_flags implements Marshallable
{
	public static final int f_addr = (1<<0);
	public static final int f_warrants = (1<<1);
    public static final long FLAGS = f_addr | f_warrants;
    
    public static final long PRESENT = FLAGS;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // For f = 3, 3 & ~3 = 0 and it passes; f = 4 gives 4 & ~3 = 4 and throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_ImpathKXFinish_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_ImpathKXFinish_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_ImpathKXFinish_Args_flags()
    {
    }

    public M_Cmd_ImpathKXFinish_Args_flags(UnmarshallContext uctx) 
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
        // Matches whole values only, so a single bit gives its name while 0 or the combined value
        // 3 falls to "???".
        switch ((int)val)
        {
			case f_addr:
				return "addr";
			case f_warrants:
				return "warrants";
            default:
        return "???";
        }
    }
    
	public static int toInt(String flagName)
    {
		// compareTo is case-sensitive, so "Addr" gives -1, and a null name throws
		// NullPointerException.
		if ( flagName.compareTo("addr") == 0 )
			return f_addr;
		if ( flagName.compareTo("warrants") == 0 )
			return f_warrants;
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
