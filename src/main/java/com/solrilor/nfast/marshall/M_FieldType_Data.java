/*
 * Abstract base for tagged field-type data that marshalls itself and supplies its own equality,
 * hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_FieldType_Data implements Marshallable
{
    public abstract void marshall (MarshallContext mc, int type) throws MarshallTypeError;

    public abstract boolean equals (Object o);
    
    public abstract int hashCode ();
    
    public abstract Object clone ();
}
