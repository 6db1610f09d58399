/*
 * Abstract base whose subclasses must supply tag-checked marshalling, equality, hashing and
 * cloning for operation value variants.
 */
package com.solrilor.nfast.marshall;


abstract public class M_NVMemOpType_OpVal implements Marshallable {

    abstract public void marshall(MarshallContext wr, int tagvalue)
        throws MarshallTypeError;
    abstract public boolean equals(Object _r);
    abstract public int hashCode();
    abstract public Object clone();
}
