/*
 * Reads a hash exactly as M_Hash does and sends both static null handlers to M_Hash, so it has the
 * same wire form and printing as M_Hash.
 */
package com.solrilor.nfast.marshall;

public class M_TokenHash extends M_Hash implements Marshallable {
	public M_TokenHash()
	{
	}
	/** Unmarshall a M_Hash given an UnmarshallContext. */
                                                                                
    public M_TokenHash (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError
    {
		super(uctx);
    }
    /**
     * Static methods are not inherited through overriding, so these forward explicitly and take on
     * whatever M_Hash does for null.
     */
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError
	{
		M_Hash.marshallNull(m);
	}
	public static void printoutNull (PrintoutContext p)
	{
		M_Hash.printoutNull(p);
	}
}
