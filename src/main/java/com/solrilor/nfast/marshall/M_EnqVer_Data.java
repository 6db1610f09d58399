/*
 * Abstract base whose subclasses must supply tagged marshalling, equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

abstract public class M_EnqVer_Data implements Marshallable
{
    abstract public void marshall(MarshallContext c, int tag) throws MarshallTypeError;
    abstract public boolean equals(Object arg);
    abstract public int hashCode();
    abstract public Object clone();
}
