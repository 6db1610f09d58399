/*
 * Gives M_Word a distinct type with no fields of its own. Each constructor passes straight to
 * M_Word, and M_Word also handles marshalling and printing a null.
 */
package com.solrilor.nfast.marshall;

public class M_KeyID
extends M_Word 
implements Marshallable
{
    public M_KeyID() {super();}
    public M_KeyID(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
	super(uctx);
    }
    public M_KeyID(long val) 
    {
	super(val);
    }
    
	public static void marshallNull(MarshallContext mctx)
	throws MarshallTypeError
	{
		M_Word.marshallNull(mctx);
	}


	public static void printoutNull(PrintoutContext pctx)
	{
		M_Word.printoutNull(pctx);
	}
}
