/*
 * Base for the device payloads that follow the device word in M_FileSpec. marshall(ctx, tag) lets
 * each subclass refuse a tag that is not its own.
 */
package com.solrilor.nfast.marshall;

public abstract class M_FileDevice_Details implements Marshallable
{
    public abstract void marshall(MarshallContext ctx, int tag)
    throws MarshallTypeError;
    public abstract boolean equals(Object thatObj);
    public abstract int hashCode();
    public abstract Object clone();
}
