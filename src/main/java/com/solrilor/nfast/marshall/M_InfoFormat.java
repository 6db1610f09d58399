/*
 * Enumerates the hardware info formats HardwareRev1 (1) and HardwareRev2 (2), with LIMIT (3) as
 * the exclusive bound. An instance stores one value as an int once check accepts it, whether it
 * came from a long argument or from a word pulled from an UnmarshallContext. marshall writes it
 * back as a word. toString and toInt map between values and their names.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- InfoFormat
//----------------------------

public class M_InfoFormat implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final int HardwareRev1 = 1;
	public static final int HardwareRev2 = 2;
	public static final int LIMIT = 3;

	int value;

	//////////////////////////////
	//////////// Checking ////////
	//////////////////////////////

	private static void check (
		long e
		)
		throws MarshallTypeError
	{
		// Allows 0, 1 and 2; 3 or a negative number throws.
		if ( e<0 || e>=(LIMIT) )
		{
			throw new MarshallTypeError ("M_InfoFormat must be >= 0 and < 3");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_InfoFormat (
		long e
		)
		throws MarshallTypeError
	{
		check (e);
		// The cast keeps the exact value, because check has bounded e to 0..2.
		value = (int) e;
	}

	public M_InfoFormat (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_InfoFormat (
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
		// No check is repeated here; stored values passed check or are the default 0.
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
		// Value 0 passes check but has no case, so it prints "???".
		switch (  (int) (val)  )
		{
		case HardwareRev1:
			return "HardwareRev1";
		case HardwareRev2:
			return "HardwareRev2";
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		if ( str.compareTo("HardwareRev1") == 0) 
			return HardwareRev1;
		if ( str.compareTo("HardwareRev2") == 0) 
			return HardwareRev2;
		// Returns -1 for any unmatched name, a value that check would reject.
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
