/*
 * Wraps the flags word of a share message body, whose legal bits are PINProtected (1) and
 * UseLimitsUnavailable (2); FLAGS is their union, 3. A word is validated by check when it is built
 * from a long or pulled from an UnmarshallContext, and marshall writes it back unchanged. toString
 * and toInt translate between a single flag and its name for printout and parsing.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathMsgType_Share_Body_flags
//----------------------------

public class M_ImpathMsgType_Share_Body_flags implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final int f_PINProtected = 01;
	/**
	 * The octal literals 01 and 02 give bit values 1 and 2.
	 */
	public static final int f_UseLimitsUnavailable = 02;
	public static final long FLAGS = 0x00003;
	public static final long PRESENT = 0;
	long value;

	//////////////////////////////
	//////////// Checking ////////
	//////////////////////////////

	private static void check (
		long f
		)
		throws MarshallTypeError
	{
		// Rejects negative words and any bit outside FLAGS: 3 passes, while 4 or 5 throws.
		if ( f<0 || (f&(~FLAGS)) != 0 )
		{
			throw new MarshallTypeError ("M_ImpathMsgType_Share_Body_flags contains unrecognized flags");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathMsgType_Share_Body_flags (
		long f
		)
		throws MarshallTypeError
	{
		check (f);
		value = f;
	}

	public M_ImpathMsgType_Share_Body_flags (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathMsgType_Share_Body_flags (
		UnmarshallContext uctx
		)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long f = uctx.pullWord ();
		check (f);
		value = f;
	}

	//////////////////////////////
	//////////// Push ////////////
	//////////////////////////////

	public void marshall (
		MarshallContext mctx
		)
		throws MarshallTypeError
	{
		// Writes the stored word without checking it again; values from the constructors have
		// already passed check, and the no-argument constructor leaves 0.
		mctx.stuffWord (value);
	}

	//////////////////////////////
	//////////// Print ///////////
	//////////////////////////////

	public void printout (
		PrintoutContext pctx
		)
	{
		pctx.println (toString(value));
	}

	///////////////////////////////
	//////// Marshall values //////
	///////////////////////////////

	public static String toString (long val)
	{
		// Matches only a word with exactly one flag set, so both flags together (3) or none (0)
		// print as "???".
		switch (  (int) (val)  )
		{
		case f_PINProtected:
			return "PINProtected";
		case f_UseLimitsUnavailable:
			return "UseLimitsUnavailable";
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		// compareTo is case-sensitive, so "pinprotected" returns -1; a null str throws
		// NullPointerException.
		if ( str.compareTo("PINProtected") == 0) 
			return f_PINProtected;
		if ( str.compareTo("UseLimitsUnavailable") == 0) 
			return f_UseLimitsUnavailable;
		return -1;
	}

	////////////////////////////////
	//////// java.lang.Object //////
	////////////////////////////////

	public boolean equals (
		Object obj
		)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode (
		)
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone (
		)
	{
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
