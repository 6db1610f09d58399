/*
 * Wraps the flags word of a key message body, which is checked against the allowed mask FLAGS on
 * construction and on reading, then written back as a single word. FLAGS is 0, so every nonzero
 * word is rejected and the only value this type can hold is 0; RESERVED is declared but check does
 * not use it. The toString and toInt pair maps between single flag values and names, and here it
 * has no names to map.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathMsgType_Key_Body_flags
//----------------------------

public class M_ImpathMsgType_Key_Body_flags implements Marshallable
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
		// When FLAGS is 0, f & ~FLAGS is f itself, so 0x10000, for example, throws even though it
		// lies inside RESERVED.
		if ( f<0 || (f&(~FLAGS)) != 0 )
		{
			throw new MarshallTypeError ("M_ImpathMsgType_Key_Body_flags contains unrecognized flags");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathMsgType_Key_Body_flags (
		long f
		)
		throws MarshallTypeError
	{
		check (f);
		value = f;
	}

	public M_ImpathMsgType_Key_Body_flags (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathMsgType_Key_Body_flags (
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
		// The word is written as stored, without running check again; the no-argument constructor
		// leaves it 0, which passes.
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
		// With no cases, every input falls through to "???".
		switch (  (int) (val)  )
		{
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		// Every string yields -1, the not-found result, because no flag names exist.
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
