/*
 * Abstract base whose concrete subtypes must marshall against a caller-supplied union tag.
 */
package com.solrilor.nfast.marshall;

abstract public class M_BlobFormat_MkBlobParams implements Marshallable{
abstract public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError;
    abstract public boolean equals(Object object);
    abstract public int hashCode();
    abstract public Object clone();
}
