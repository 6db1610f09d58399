/*
 * Represents an enumerated state word whose named values are Exchange (1), UpAndRunning (2) and
 * Expired (3), with LIMIT (4) as the exclusive upper bound. check is applied to a long given to
 * the constructor or pulled from an UnmarshallContext; the value is then stored as an int and
 * written back as a word. toString and toInt convert between values and names for printout and
 * parsing.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- ImpathState
//----------------------------

public class M_ImpathState implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final int Exchange = 1;
	public static final int UpAndRunning = 2;
	public static final int Expired = 3;
	public static final int LIMIT = 4;

	int value;

	//////////////////////////////
	//////////// Checking ////////
	//////////////////////////////

	private static void check (
		long e
		)
		throws MarshallTypeError
	{
		// The allowed range is 0 to 3, so 0 is accepted even though it has no name, and 4 or -1
		// throws.
		if ( e<0 || e>=(LIMIT) )
		{
			throw new MarshallTypeError ("M_ImpathState must be >= 0 and < 4");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_ImpathState (
		long e
		)
		throws MarshallTypeError
	{
		check (e);
		// The cast keeps the exact value, because check has already limited e to 0..3.
		value = (int) e;
	}

	public M_ImpathState (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_ImpathState (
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
		// The long is cast to int before matching, so 0 or any unnamed value prints "???".
		switch (  (int) (val)  )
		{
		case Exchange:
			return "Exchange";
		case UpAndRunning:
			return "UpAndRunning";
		case Expired:
			return "Expired";
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		if ( str.compareTo("Exchange") == 0) 
			return Exchange;
		if ( str.compareTo("UpAndRunning") == 0) 
			return UpAndRunning;
		if ( str.compareTo("Expired") == 0) 
			return Expired;
		// -1 signals an unknown name; it lies outside the range check allows, so it cannot be
		// mistaken for a valid state.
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
