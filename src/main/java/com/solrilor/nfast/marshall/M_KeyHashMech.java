/*
 * Wraps one hash-mechanism number, limited to 0..95, and maps it to and from a name. The
 * unmarshalling and long constructors run check before storing, so each of them stores an in-range
 * value, while the default constructor stores 0. toString and toInt translate between the three
 * named constants and their text.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHashMech
	implements Marshallable
{

	/* ctors */
	
	public M_KeyHashMech() 
	{
		value=0;
	}
	
	public M_KeyHashMech(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long e = uctx.pullWord();
		check(e);
		value =(int) e;
	}

	public M_KeyHashMech(long e) throws MarshallTypeError
	{
		check(e);
		value =(int) e;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError 
	{
		mctx.stuffWord(value);
	}

	public void printout(PrintoutContext pctx) 
	{
		pctx.println(toString(value));
	}

	public static void marshallNull(MarshallContext mctx)
	throws MarshallTypeError
	{
		throw new NullPointerException();
	}


	public static void printoutNull(PrintoutContext pctx)
	{
		throw new NullPointerException();
	}
	
	public boolean equals(Object o)
	{
		return MarshallContext.equals(this, o);
	}
	
	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}
	
	public Object clone()
	{
		return MarshallContext.clone(this);
	}
	

	
	/* public strings and number converters */
	
	public static String toString(long e)
	{
		switch ((int) e)
		{
		case SHA512Hash :  return "SHA512Hash" ;
		case SHA256Hash :  return "SHA256Hash" ;
		case SHA1Hash :  return "SHA1Hash" ;
		// Any number other than 44, 93 or 95, including the default 0, prints as ???.
		default: return "???";
		}
	}
	
	public static int toInt(String e)
	{
		if (e.compareTo("SHA512Hash" ) == 0) return SHA512Hash ;
		if (e.compareTo("SHA256Hash" ) == 0) return SHA256Hash ;
		if (e.compareTo("SHA1Hash" ) == 0) return SHA1Hash ;
		// Matching is exact and case-sensitive, so sha1hash gives -1. A null name throws
		// NullPointerException from compareTo.
		return -1;
	}
	

	/* private implementation */
	
	private static void check(long e)
		throws MarshallTypeError
        {
		// LIMIT is one above the largest constant, SHA512Hash, so 95 passes and 96 fails.
		if ( e < 0 || e >= LIMIT ) 
		{
			throw new MarshallTypeError("M_KeyHashMech must be >= 0 and < " + LIMIT);
		}
	}
	
	/* Values */
	public static final int SHA1Hash = 44;
	public static final int SHA256Hash = 93;
	public static final int SHA512Hash = 95;
	
	public static final int LIMIT = 96;
	

	/* stored value */
	int value;
}
