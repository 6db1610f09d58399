/*
 * Abstract base whose subclasses, such as the XORwithHMAC details, must marshall with an extra tag
 * argument and supply their own equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_IESCipherMode_IESDetails implements Marshallable {
	public abstract void marshall(com.solrilor.nfast.marshall.MarshallContext mctx, int lastTag) throws com.solrilor.nfast.marshall.MarshallTypeError;
	/** Clone */
	public abstract Object clone();
	/** Hash code for collections */
	public abstract int hashCode();
	/** Compare for equality */
	public abstract boolean equals(Object obj);
}
