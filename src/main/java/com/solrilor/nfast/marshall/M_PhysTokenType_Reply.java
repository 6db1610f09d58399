/*
 * Abstract base for token reply variants; each subclass marshals its fields only for its own tags.
 */
package com.solrilor.nfast.marshall;

public abstract class M_PhysTokenType_Reply implements Marshallable {
    public abstract void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError;
    public abstract boolean equals(Object that);
    public abstract int hashCode();
    public abstract Object clone();
}
