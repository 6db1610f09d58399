/*
 * Wraps a flags word that is pulled from and stuffed into a marshalling stream as a single word.
 * Since FLAGS has no bits set, both checking constructors accept only zero and throw
 * MarshallTypeError otherwise. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_SignedKDPKeyWrapDES3_DKParams_flags 
	implements Marshallable
{

    public static final long FLAGS = 0;	/* no defined bits */
    public static final long RESERVED = 0xffff0000L;	/* reserved bits, must be zero */

/* flags ------------------------------------------- */

   public static final long PRESENT = FLAGS;

/* ------------------------------------------- */

    long value;

    private static void check(long val) throws MarshallTypeError
    {
	// With FLAGS zero, ~FLAGS is all ones, so this passes only for val 0; e.g. val 1 gives 1 & ~0
	// = 1 and throws.
	if (!(val >= 0 && (val & ~FLAGS) == 0))
	    throw new MarshallTypeError
		("M_DeriveMech_SignedKDPKeyWrapDES3_DKParams_flags contains unrecognized flags");
    }

    public M_DeriveMech_SignedKDPKeyWrapDES3_DKParams_flags(long val) throws MarshallTypeError
	{ check(val); value = val; }
    /**
     * Leaves value at 0, the one value check accepts.
     */
    public M_DeriveMech_SignedKDPKeyWrapDES3_DKParams_flags()
	{}
    public M_DeriveMech_SignedKDPKeyWrapDES3_DKParams_flags(UnmarshallContext ms)
	throws MarshallTypeError, UnmarshallNoDataLeft
    {
	long val = ms.pullWord();
	// The pulled word is checked before it is stored, so a bad word yields no object.
	check(val);  value = val;
    }

    public void marshall(MarshallContext ms) throws MarshallTypeError
        { ms.stuffWord(value); }
    
    public void printout(PrintoutContext ms)
	{ ms.println(toString(value)); }
	
    public static String toString(long val)
    {
	// With only a default branch, every value, including 0, prints as "???".
	switch((int)val)
	{
	    default:
		return "???";
	}
    }

    public static int toInt(String name)
    {
	// No flag names exist, so every name maps to -1.
	return -1;
    }
    
/* Misc functions ------------------------------------------- */

    /* equals, hashcode and clone */

    public boolean equals(Object other) {
        return MarshallContext.equals(this, other);
    }

    public int hashCode() {
	return MarshallContext.hashCode(this);
    }

    public Object clone() {
	return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ms) throws MarshallTypeError {
	// Nulls are rejected outright rather than written or printed.
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ms) {
	throw new NullPointerException();
    }

}
