/*
 * Gives M_Hash a distinct type with no fields of its own. Both constructors, the wire encoding and
 * null handling go straight to M_Hash.
 */
package com.solrilor.nfast.marshall;

public class M_KeyHash
extends M_Hash 
implements Marshallable
{
    public M_KeyHash() {super();}
    public M_KeyHash(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {super(uctx);}
    
	public static void marshallNull(MarshallContext mctx)
	throws MarshallTypeError
	{
		M_Hash.marshallNull(mctx);
	}


	public static void printoutNull(PrintoutContext pctx)
	{
		M_Hash.printoutNull(pctx);
	}
}
