/*
 * Abstract Marshallable base whose subclasses must supply tagged marshalling and their own equals,
 * hashCode and clone.
 */
package com.solrilor.nfast.marshall;

public abstract class M_KeyType_GenParams implements Marshallable
{
	public abstract void marshall(MarshallContext c, int tag) throws MarshallTypeError;

	public abstract boolean equals(Object o);
	public abstract int hashCode();
	public abstract Object clone();
}
