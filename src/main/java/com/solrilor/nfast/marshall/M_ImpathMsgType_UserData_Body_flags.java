/*
 * Carries the flags word of a user-data message body, validated against FLAGS whenever it is built
 * from a long or read from an UnmarshallContext, and written as one word by marshall. FLAGS is 0,
 * so check accepts only 0; RESERVED marks bits 16 to 31, but check never reads it. Printing goes
 * through toString, which has no named flags to show.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathMsgType_UserData_Body_flags
//----------------------------

public class M_ImpathMsgType_UserData_Body_flags implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final long FLAGS = 0;
	public static final long RESERVED = (((long)65535L << 16)); 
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
		// ~0 is all ones, so any set bit fails: 0 is accepted, while 0x10000 or -1 throws
		// MarshallTypeError.
		if ( f<0 || (f&(~FLAGS)) != 0 )
		{
			throw new MarshallTypeError ("M_ImpathMsgType_UserData_Body_flags contains unrecognized flags");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathMsgType_UserData_Body_flags (
		long f
		)
		throws MarshallTypeError
	{
		check (f);
		value = f;
	}

	public M_ImpathMsgType_UserData_Body_flags (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathMsgType_UserData_Body_flags (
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
		// No check is made here; the value either came through check or is the default 0.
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
		// The switch has only a default branch, so the result is always "???".
		switch (  (int) (val)  )
		{
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		// No names are defined, so each string maps to -1.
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
