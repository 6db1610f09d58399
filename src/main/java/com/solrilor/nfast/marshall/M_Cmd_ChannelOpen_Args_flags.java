/*
 * Wraps the flag word of channel-open arguments, with bit 1 named key and bit 2 named given_iv.
 * The value is validated when built or unmarshalled, marshalled unchanged, and printed by name
 * when it equals exactly one flag.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ChannelOpen_Args_flags implements Marshallable {
    public final static int f_key = 0x00000001;
    public final static int f_given_iv = 0x00000002;
    /**
     * FLAGS is 3 and PRESENT equals FLAGS.
     */
    public final static long FLAGS = (long)(f_key | f_given_iv);
    public final static long RESERVED = 0xffff0000L;
    public final static long PRESENT = (long)(FLAGS);

    long value;

    private static void check (long f) throws MarshallTypeError
    {
	// Accepts 0 to 3 only; a negative word, a RESERVED bit such as 0x10000, or 4 throws
	// MarshallTypeError.
	if (f < 0 || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError ("M_Cmd_ChannelOpen_Args_flags contains unrecognized flags"); 
    }

    public M_Cmd_ChannelOpen_Args_flags (long f) throws MarshallTypeError
    {
	check (f);
	this.value = f;
    }

    public M_Cmd_ChannelOpen_Args_flags ()
    {
    }

    public M_Cmd_ChannelOpen_Args_flags (UnmarshallContext m) throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f;
	f = m.pullWord();
	check (f);
	this.value = f;
    }

    public void marshall (MarshallContext m) throws MarshallTypeError
    {
	// Writes value as held; the checking constructors or the default 0 are the only ways shown of
	// setting it.
	m.stuffWord (value);
    }

    public void printout (PrintoutContext p)
    {
	p.println (toString(value));
    }

    public static String toString (long which)
    {
	// A value with both bits set (3) matches no case and prints "???".
	switch(((int)which)) {
	case (f_key): return "key";
	case (f_given_iv): return "given_iv";
	default: return "???";
	}
    }

    public static int toInt (String which)
    {
	// Returns -1 for any unrecognised name; null throws NullPointerException.
	if (which.compareTo("key") == 0) return f_key;
	if (which.compareTo("given_iv") == 0) return f_given_iv;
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
