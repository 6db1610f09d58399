/*
 * Abstract base whose subclasses are written under an enclosing tag passed to marshall(ctx, tag),
 * so each can check that the tag belongs to it.
 */
package com.solrilor.nfast.marshall;

public abstract class M_FwAuthType_Params implements Marshallable
{
    public abstract void marshall(MarshallContext ctx, int tag)
    throws MarshallTypeError;
    public abstract boolean equals(Object thatObj);
    public abstract int hashCode();
    public abstract Object clone();
}
