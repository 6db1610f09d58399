/*
 * Wraps the flag word of a channel-open reply, whose single bit is named new_iv. The word is
 * checked when built or unmarshalled, written back as is, and named for printout only when it
 * equals that bit.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ChannelOpen_Reply_flags implements Marshallable {
    public final static int f_new_iv = 0x00000001;
    public final static long FLAGS = (long)(f_new_iv);
    /**
     * FLAGS and PRESENT are both 1.
     */
    public final static long PRESENT = (long)(FLAGS);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Only 0 and 1 pass; 2 or a negative word throws MarshallTypeError.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_ChannelOpen_Reply_flags contains unrecognized flags"); 
    }

    public M_Cmd_ChannelOpen_Reply_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_ChannelOpen_Reply_flags ()
    {
    }

    public M_Cmd_ChannelOpen_Reply_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// Writes value without rechecking; only the checking constructors and the default 0 set it.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// Value 0 has no name and prints "???".
	switch(((int)which)) {
	case (f_new_iv): return "new_iv";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// Returns 1 for "new_iv" and -1 for any other name; null throws NullPointerException.
	if (which.compareTo("new_iv") == 0) return f_new_iv;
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
