/*
 * Base for the payloads chosen by a firmware file type. marshall(ctx, tag) lets each subclass
 * check that the enclosing type word matches it.
 */
package com.solrilor.nfast.marshall;

public abstract class M_FirmwareFileType_Data implements Marshallable
{
    public abstract void marshall(MarshallContext ctx, int tag)
    throws MarshallTypeError;
    public abstract boolean equals(Object thatObj);
    public abstract int hashCode();
    public abstract Object clone();
}
