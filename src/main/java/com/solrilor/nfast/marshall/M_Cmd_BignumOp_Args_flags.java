/*
 * Wraps the flag word of bignum-operation arguments as a single word, checked against the known
 * bits when it is built or read and written back unchanged by marshall. toString and toInt convert
 * between a single flag value and its name for printing and parsing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_BignumOp_Args_flags implements Marshallable {
    public final static int f_AllowNegative = 1;
    /**
     * The only accepted bit; PRESENT is 0 here while FLAGS is 1.
     */
    public final static long FLAGS = (long)(f_AllowNegative);
    public final static long RESERVED = 0xffff0000L;
    public final static long PRESENT = (long)(0);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Rejects negative words and any bit outside FLAGS, so 1 and 0 pass, while 2 or a RESERVED bit
	// such as 0x10000 throws MarshallTypeError.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_BignumOp_Args_flags contains unrecognized flags"); 
    }

    public M_Cmd_BignumOp_Args_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_BignumOp_Args_flags ()
    {
    }

    public M_Cmd_BignumOp_Args_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// Writes value without rechecking; the checking constructors set it, and the no-argument
	// constructor leaves it 0.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// Matches only a value equal to one flag; 0 or any other value yields "???".
	switch(((int)which)) {
	case (f_AllowNegative): return "AllowNegative";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// An unknown name returns -1; a null argument throws NullPointerException from compareTo.
	if (which.compareTo("AllowNegative") == 0) return f_AllowNegative;
	return -1;
    }

    public boolean equals (Object o) {
	return MarshallContext.equals (this, o);
    }

    public int hashCode () {
	return MarshallContext.hashCode (this);
    }
    
    public Object clone () {
	return MarshallContext.clone (this);
    }

    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    {
	throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p)
    {
	throw new NullPointerException ();
    }

}
