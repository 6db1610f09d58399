/*
 * Wraps the flag word of change-share-group-PIN arguments, whose two bits are named oldpin and
 * newpin. The word is checked when built or read, written back unchanged, and converted to and
 * from flag names for printing and parsing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ChangeShareGroupPIN_Args_flags implements Marshallable {
    public final static int f_oldpin = 1;
    public final static int f_newpin = 2;
    /**
     * FLAGS is 3 and PRESENT equals FLAGS here.
     */
    public final static long FLAGS = (long)(f_oldpin | f_newpin);
    public final static long RESERVED = 0xffff0000L;
    public final static long PRESENT = (long)(FLAGS);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Allows only bits 1 and 2, so values 0 through 3 pass; 4, a RESERVED bit such as 0x10000, or
	// a negative word throws MarshallTypeError.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_ChangeShareGroupPIN_Args_flags contains unrecognized flags"); 
    }

    public M_Cmd_ChangeShareGroupPIN_Args_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_ChangeShareGroupPIN_Args_flags ()
    {
    }

    public M_Cmd_ChangeShareGroupPIN_Args_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// No check on write; value is either 0 from the no-argument constructor or a value passed
	// through check.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// Names a single flag only; value 3 (both bits) and 0 both print "???".
	switch(((int)which)) {
	case (f_oldpin): return "oldpin";
	case (f_newpin): return "newpin";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// Exact, case-sensitive match; any other name returns -1, and null throws
	// NullPointerException.
	if (which.compareTo("oldpin") == 0) return f_oldpin;
	if (which.compareTo("newpin") == 0) return f_newpin;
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
