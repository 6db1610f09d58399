/*
 * Holds an npkg key use as an int restricted to 0..2, read and written as one word. The long
 * constructor and the unmarshalling constructor both run check before storing, while the
 * no-argument constructor leaves value at 0. toString and toInt translate between the numbers and
 * the names FileSignature and FileEncryption.
 */
package com.solrilor.nfast.marshall;

/** Use of an npkg key */
public class M_NpkgKeyUse implements Marshallable
{
	private static void check(final long e) throws MarshallTypeError
	{
		// LIMIT, 3, is the exclusive upper bound: for example, 2 passes and 3 throws
		// MarshallTypeError.
		if(!((e >= 0 && e < 3))) 
			throw new MarshallTypeError("M_NpkgKeyUse must be >= 0 and < 3");
	}

	int value;

	public static final int FileSignature=(int)1;
	public static final int FileEncryption=(int)2;
	public static final int LIMIT=(int)3;
	
	public M_NpkgKeyUse(final long e) throws MarshallTypeError
	{
		check(e);
		value=(int)e;
	}

	/** Initialize to value zero */
	public M_NpkgKeyUse() {}

	public M_NpkgKeyUse(final UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		final long e=uctx.pullWord();
		check(e);
		value=(int)e;
	}

	public void marshall(final MarshallContext mctx) throws MarshallTypeError
	{
		mctx.stuffWord(value);
	}
	
	public static void marshallNull(final MarshallContext mctx) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(final PrintoutContext pctx)
	{
		throw new NullPointerException();
	}

    public void printout(final PrintoutContext pctx)
	{
		pctx.println(toString(value));
	}

	public static String toString(final long val)
	{
		switch((int)val)
		{
			case 1:return "FileSignature";
			case 2:return "FileEncryption";
			// Any value without a name, including 0, prints as ???.
			default: return "???";
		}
	}

	public static int toInt(final String name)
	{
		if(name.compareTo("FileSignature")==0)
			return 1;
		if(name.compareTo("FileEncryption")==0)
			return 2;
		// Matching is exact and case-sensitive; any other name returns -1.
		return -1;
	}

    public boolean equals(final Object obj)
    {
        return MarshallContext.equals(this, obj);
    }
            
    public int hashCode()
    {
		return MarshallContext.hashCode(this);
	}

    public Object clone()
    {
		return MarshallContext.clone(this);
	}
}
