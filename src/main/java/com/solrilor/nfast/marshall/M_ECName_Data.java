/*
 * Abstract base for data variants of an EC name, each marshalled with a current tag.
 */
package com.solrilor.nfast.marshall;

public abstract class M_ECName_Data implements Marshallable
{

    public abstract void marshall(MarshallContext mc, int curTag) throws MarshallTypeError;
	public abstract boolean equals(Object obj);
	public abstract int hashCode();
	public abstract Object clone();

}
