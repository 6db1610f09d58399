package com.solrilor.nfast.marshall;

/**
 * Base class for the DKParams options of M_DeriveMech.
 */
public abstract class M_DeriveMech_DKParams
	implements Marshallable
{
    /**
     * Subclasses must supply value equality, hashing and cloning themselves.
     */
    public abstract boolean equals(Object rhs);
    public abstract int hashCode();
    public abstract Object clone();

    /**
     * Marshall these parameters, checking them against the given tag.
     */
    public abstract void marshall(MarshallContext output, int tag)
	throws MarshallTypeError;
}
