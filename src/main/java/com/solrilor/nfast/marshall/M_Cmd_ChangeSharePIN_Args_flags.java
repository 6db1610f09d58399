/*
 * Wraps the flag word of change-share-PIN arguments, whose two bits are named oldpin and newpin.
 * The word is checked against FLAGS when constructed or unmarshalled, marshalled back as is, and
 * mapped to and from flag names for printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ChangeSharePIN_Args_flags implements Marshallable {
    public final static int f_oldpin = 1;
    public final static int f_newpin = 2;
    /**
     * FLAGS is 3 and PRESENT is the same value.
     */
    public final static long FLAGS = (long)(f_oldpin | f_newpin);
    public final static long RESERVED = 0xffff0000L;
    public final static long PRESENT = (long)(FLAGS);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Negative words and bits beyond 1 and 2 are rejected; for example 2 passes, while 6 throws
	// because bit 4 lies outside FLAGS.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_ChangeSharePIN_Args_flags contains unrecognized flags"); 
    }

    public M_Cmd_ChangeSharePIN_Args_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_ChangeSharePIN_Args_flags ()
    {
    }

    public M_Cmd_ChangeSharePIN_Args_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// value reaches this point only through check or as the default 0, so it is written without a
	// second check.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// The switch matches a single flag only, so 3 prints "???" even though both of its bits are
	// valid.
	switch(((int)which)) {
	case (f_oldpin): return "oldpin";
	case (f_newpin): return "newpin";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// Returns the bit for an exact name and -1 otherwise; null input throws NullPointerException.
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
