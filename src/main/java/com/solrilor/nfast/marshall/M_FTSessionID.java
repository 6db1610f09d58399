/*
 * A distinct type for session IDs that reuses the unmarshalling and null handling of M_LocalKeyID
 * by delegating both to it.
 */
package com.solrilor.nfast.marshall;

public class M_FTSessionID extends M_LocalKeyID implements Marshallable {
	public M_FTSessionID() {}
	public M_FTSessionID(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		super(uctx);
	}
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		M_LocalKeyID.marshallNull(m);
	}
	public static void printoutNull(PrintoutContext p)
	{
		M_LocalKeyID.printoutNull(p);
	}
}
