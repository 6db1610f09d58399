/*
 * Defines the warrant type enumeration, with KLF2 (1) as its only named value and LIMIT (2) as the
 * exclusive bound. Its constants are the tags M_ImpathWarrant switches on. An instance holds one
 * value, checked on construction and on reading, and written as a word. toString and toInt convert
 * between the value and its name.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathWarrantType
//----------------------------

public class M_ImpathWarrantType implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final int KLF2 = 1;
	public static final int LIMIT = 2;

	int value;

	//////////////////////////////
	//////////// Checking ////////
	//////////////////////////////

	private static void check (
		long e
		)
		throws MarshallTypeError
	{
		// Accepts 0 and 1; 0 passes even though no name is defined for it.
		if ( e<0 || e>=(LIMIT) )
		{
			throw new MarshallTypeError ("M_ImpathWarrantType must be >= 0 and < 2");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathWarrantType (
		long e
		)
		throws MarshallTypeError
	{
		check (e);
		value = (int) e;
	}

	public M_ImpathWarrantType (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathWarrantType (
		UnmarshallContext uctx
		)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long e = uctx.pullWord ();
		check (e);
		value = (int) e;
	}

	//////////////////////////////
	//////////// Push ////////////
	//////////////////////////////

	public void marshall (
		MarshallContext mctx
		)
		throws MarshallTypeError
	{
		// Writes the stored int as a word; values that reach here were checked or are the default
		// 0.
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
		// Only 1 maps to "KLF2"; 0 or any other value gives "???".
		switch (  (int) (val)  )
		{
		case KLF2:
			return "KLF2";
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		// The match is exact and case-sensitive, so any other string, such as "klf2", returns -1.
		if ( str.compareTo("KLF2") == 0) 
			return KLF2;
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
