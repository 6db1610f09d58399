/*
 * Wraps a 32-bit flags word with two defined bits, idkb (1) and file (2), and marshals it as a
 * single word through stuffWord and pullWord. Both checking constructors run check, so they store
 * only values from 0 to 3. toString names a value only when it is exactly one flag, and toInt maps
 * a name back to its bit.
 */
package com.solrilor.nfast.marshall;

/* flags (word32); */
public class M_Cmd_LoadBlob_Args_flags implements Marshallable
{
    public static final int f_idkb = 1<<0;
    public static final int f_file = 1<<1;
    public static final long FLAGS = f_idkb |  f_file ;
    public static final long RESERVED = 0xFFFF0000L;
    
    public static final long PRESENT = f_idkb |  f_file ;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
        // For f = 2, 2 & ~3 = 0 and it passes; f = 6 gives 6 & ~3 = 4 and throws.
        if (f < 0 || (f & ~FLAGS) != 0 )
        {
            throw (new MarshallTypeError("M_Cmd_LoadBlob_Args_flags contains unrecognized flags"));
        }
    }

    public M_Cmd_LoadBlob_Args_flags(long f) throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_Cmd_LoadBlob_Args_flags()
    {
    }

    public M_Cmd_LoadBlob_Args_flags(UnmarshallContext uctx) 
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
        // Matches whole values, so 1 gives "idkb" and 2 gives "file", while 0 and the combined 3
        // both give "???".
        switch ((int)val)
        {
            case f_idkb:
                return "idkb";
            case f_file:
                return "file";
            default:
        return "???";
        }
    }
    
	public static int toInt(String flagName)
    {
			// Names compare case-sensitively, so "IDKB" gives -1, and a null name throws
			// NullPointerException.
			if ( flagName.compareTo("idkb") == 0 )
				return f_idkb;
			if ( flagName.compareTo("file") == 0 )
				return f_file;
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
