/*
 * Abstract base for token info variants; each subclass checks the tag it is given.
 */
package com.solrilor.nfast.marshall;

public abstract class M_PhysTokenType_Info implements Marshallable {
    public abstract void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError;
    public abstract boolean equals(Object that);
    public abstract int hashCode();
    public abstract Object clone();
}
