/*
 * Abstract base for the info variants, which marshall against the tag chosen in M_BlobGuts.
 */
package com.solrilor.nfast.marshall;

abstract public class M_BlobGutsType_Info implements Marshallable
{
    abstract public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError;
    public abstract boolean equals(Object o);
    public abstract int hashCode();
    public abstract Object clone();
}
