package com.solrilor.nfast.marshall;

/**
 * Abstract base for firmware authentication responses; each subtype must supply tagged
 * marshalling, equality, hashing and cloning.
 */
public abstract class M_FwAuthType_Resp
    implements Marshallable
{
    public abstract void marshall(MarshallContext mc, int variadictag)
        throws MarshallTypeError;

    public abstract boolean equals(Object o);

    public abstract int hashCode();

    public abstract Object clone();
}
