/*
 * Abstract base for plain-text payloads that adds a marshall variant taking the enclosing tag so
 * the payload can check it.
 */
package com.solrilor.nfast.marshall;

public abstract class M_PlainTextType_Data implements Marshallable {
	public abstract boolean equals(Object arg);
	public abstract int hashCode();
	public abstract Object clone();
	public abstract void marshall(MarshallContext context, int type) throws MarshallTypeError;
}
