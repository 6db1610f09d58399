package com.solrilor.nfast.marshall;

/**
 * Base of the hash-data union; each subclass is selected by an M_KeyHashMech tag.
 */
public abstract class M_KeyHashMech_KeyHashData
	implements Marshallable
{
	/**
	* Marshall a union value, last tag specified
	*/
	public abstract void marshall(MarshallContext mctx, int lastTag)
        	throws MarshallTypeError;

	public abstract Object clone();

	public abstract boolean equals(Object o);

	public abstract int hashCode();
};
