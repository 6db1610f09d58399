/*
 * Abstract base for signer-info variants. Subclasses must marshall with a tag and must define
 * equals, clone and hashCode.
 */
package com.solrilor.nfast.marshall;

public abstract class M_SignerType_SignerInfo implements Marshallable
{
    public abstract void marshall(MarshallContext mc, int tag) throws MarshallTypeError;
    public abstract boolean equals(Object other);
    public abstract Object clone();
    public abstract int hashCode();
}
