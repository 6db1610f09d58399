/*
 * Wraps the flags word of a HardwareRev1 info record, where RTCPresent and KLFPresent occupy bits
 * 16 and 17. check rejects anything outside FLAGS when a value is built or pulled from an
 * UnmarshallContext, and marshall writes the stored word as it is. toString and toInt convert
 * single flags to and from names.
 */
package com.solrilor.nfast.marshall;

//----------------------------
//--- InfoFormat_HardwareRev1_Info_flags
//----------------------------

public class M_InfoFormat_HardwareRev1_Info_flags implements Marshallable
{
	//////////////////////////////
	////////// Members ///////////
	//////////////////////////////

	public static final int f_RTCPresent = 01 << 16;
	/**
	 * 01 << 16 is 0x10000 and 02 << 16 is 0x20000; FLAGS, 0x30000, is their union.
	 */
	public static final int f_KLFPresent = 02 << 16;
	public static final long FLAGS = 0x30000;
	/**
	 * RESERVED covers bits 16 to 31 (0xFFFF0000), but check uses only FLAGS.
	 */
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
		// For example, 0x30000 passes, while 0x40000 throws even though it lies inside RESERVED.
		if ( f<0 || (f&(~FLAGS)) != 0 )
		{
			throw new MarshallTypeError ("M_InfoFormat_HardwareRev1_Info_flags contains unrecognized flags");
		}
	}

	//////////////////////////////
	//////////// Make ////////////
	//////////////////////////////

	public M_InfoFormat_HardwareRev1_Info_flags (
		long f
		)
		throws MarshallTypeError
	{
		check (f);
		value = f;
	}

	public M_InfoFormat_HardwareRev1_Info_flags (
		)
	{
	}

	//////////////////////////////
	//////////// Pull ////////////
	//////////////////////////////

	public M_InfoFormat_HardwareRev1_Info_flags (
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
		// A name is given only to a single flag on its own; both together (0x30000) or 0 give
		// "???".
		switch (  (int) (val)  )
		{
		case f_RTCPresent:
			return "RTCPresent";
		case f_KLFPresent:
			return "KLFPresent";
		default:
			return "???";
		}
	}

	public static  int toInt( String str )
	{
		// Returns the flag's shifted value, for example 0x10000 for "RTCPresent", or -1 if the
		// name is not known.
		if ( str.compareTo("RTCPresent") == 0) 
			return f_RTCPresent;
		if ( str.compareTo("KLFPresent") == 0) 
			return f_KLFPresent;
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
