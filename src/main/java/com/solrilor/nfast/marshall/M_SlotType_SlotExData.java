/*
 * Abstract base for slot extra data. Each subclass marshalls with a tag and defines equals, clone
 * and hashCode.
 */
package com.solrilor.nfast.marshall;

public abstract class M_SlotType_SlotExData implements Marshallable
{
    public abstract void marshall(MarshallContext mc, int tag) throws MarshallTypeError;
    public abstract boolean equals(Object other);
    public abstract Object clone();
    public abstract int hashCode();
}
