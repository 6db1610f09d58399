/*
 * Treats a file name as an M_ASCIIString: every constructor and both null helpers pass straight to
 * the superclass, so the encoding is identical.
 */
package com.solrilor.nfast.marshall;

/** A file name */
public class M_PathName extends M_ASCIIString implements Marshallable
{
	public M_PathName() {}

	public M_PathName(final UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		super(uctx);
	}

	public M_PathName(final String x)
	{
		super(x);
	}
	
	public static void marshallNull(final MarshallContext mctx) throws MarshallTypeError
	{
		M_ASCIIString.marshallNull(mctx);
	}
	
	public static void printoutNull(final PrintoutContext pctx)
	{
		M_ASCIIString.printoutNull(pctx);
	}
	
}
