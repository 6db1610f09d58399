/*
 * Common base for the result bodies of SEE operations, mirroring the argument base. Each subclass
 * writes itself with or without a tag, prints itself, and supports equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_SEEOpType_SEERes implements Marshallable
{
	/**
	 * The subclasses shown take -1 or their own tag, for example 4 for the error body.
	 */
	public abstract void
		marshall(MarshallContext m, int tag) throws MarshallTypeError;
	public abstract boolean
		equals(Object thing);
	public abstract int
		hashCode();
	public abstract Object
		clone();
	public abstract void
		marshall(MarshallContext m) throws MarshallTypeError;
	public abstract void
		printout(PrintoutContext p);
}
