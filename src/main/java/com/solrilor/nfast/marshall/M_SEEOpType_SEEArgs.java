/*
 * Common base for the argument bodies of SEE operations. Each subclass writes itself with or
 * without a tag, prints itself, and supports equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_SEEOpType_SEEArgs implements Marshallable
{
	/**
	 * The subclasses shown accept -1 for no tag, or their own tag number, and throw
	 * MarshallTypeError for any other tag.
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
