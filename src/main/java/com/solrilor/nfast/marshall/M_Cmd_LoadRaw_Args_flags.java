/*
 * Wraps a 32-bit flags word with two defined bits, StartChunk (1) and EndChunk (2), and marshals
 * it as one word. The checking constructors run check, so they store only values from 0 to 3.
 * toString turns a value that is exactly one flag into its name, and toInt turns a name back into
 * its bit.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_LoadRaw_Args_flags implements Marshallable
{
    public static final int f_StartChunk = 1<<0;
    public static final int f_EndChunk = 1<<1;
    public static final long FLAGS = f_StartChunk |  f_EndChunk ;
    
    public static final long PRESENT = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // For f = 3, 3 & ~3 = 0 and it passes; f = 5 gives 5 & ~3 = 4 and throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_LoadRaw_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_LoadRaw_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_LoadRaw_Args_flags()
    {
    }

    public M_Cmd_LoadRaw_Args_flags(UnmarshallContext uctx) 
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Pulls one word and checks it before storing, so a word with bits above 2 throws and
        // yields no instance.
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
        // A value with both bits set, 3, matches no case and prints as "???", as does 0.
        switch ((int)val)
        {
            case f_StartChunk:
                return "StartChunk";
            case f_EndChunk:
                return "EndChunk";
            default:
        return "???";
        }
    }
    
	public static int toInt(String flagName)
    {
			// Returns the bit for an exact, case-sensitive name match, otherwise -1; a null name
			// throws NullPointerException.
			if ( flagName.compareTo("StartChunk") == 0 )
				return f_StartChunk;
			if ( flagName.compareTo("EndChunk") == 0 )
				return f_EndChunk;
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
