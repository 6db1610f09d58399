/*
 * Gives M_Bignum a separate type for field elements: each constructor passes its arguments
 * straight to the matching M_Bignum constructor, and the class adds no state of its own.
 */
package com.solrilor.nfast.marshall;

import java.math.BigInteger;

/**
    An M_Bignum representing a field element.
*/
public class M_FieldElement extends M_Bignum implements Marshallable
{
    public M_FieldElement() { super(); }
    /** unmarshall M_Bignum from message */
    public M_FieldElement(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {
	super(uctx);
    }
    public M_FieldElement(int x) { super(x); }
    public M_FieldElement(BigInteger x) { super(x); }
    public M_FieldElement(String x) { super(x); }
    public M_FieldElement(String x, int base) { super(x, base); }
    
    /**
     * Null handling is the same as M_Bignum's; both static methods forward to it.
     */
    static public void marshallNull(MarshallContext m)
	throws MarshallTypeError
    {
	M_Bignum.marshallNull(m);
    }
    static public void printoutNull(PrintoutContext p)
    {
	M_Bignum.printoutNull(p);
    }

}
