/*
 * Abstract base for blob extra-data variants; subclasses must marshall with a tag and define their
 * own equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_BlobFormat_BlobExData implements Marshallable
{
    public abstract void marshall(MarshallContext ctx, int tag) throws MarshallTypeError;
    public abstract boolean equals(Object other);
    public abstract int hashCode();
    public abstract Object clone();
}
