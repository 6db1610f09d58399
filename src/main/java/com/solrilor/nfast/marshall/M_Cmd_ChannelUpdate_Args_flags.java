/*
 * Wraps the flag word of channel-update arguments, whose single bit is named final. The word is
 * checked when built or unmarshalled, marshalled back unchanged, and mapped to and from the name
 * "final".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ChannelUpdate_Args_flags implements Marshallable {
    public final static int f_final = 0x00000001;
    public final static long FLAGS = (long)(f_final);
    /**
     * PRESENT is 0 while FLAGS is 1.
     */
    public final static long PRESENT = (long)(0);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Accepts only 0 and 1; a negative word or any other bit, such as 2, throws MarshallTypeError.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_ChannelUpdate_Args_flags contains unrecognized flags"); 
    }

    public M_Cmd_ChannelUpdate_Args_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_ChannelUpdate_Args_flags ()
    {
    }

    public M_Cmd_ChannelUpdate_Args_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// No check on write; value is 0 by default or was checked when constructed.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// Only value 1 has a name; 0 prints "???".
	switch(((int)which)) {
	case (f_final): return "final";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// Returns 1 for exactly "final" and -1 for anything else; null throws NullPointerException.
	if (which.compareTo("final") == 0) return f_final;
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
