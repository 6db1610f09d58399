package com.solrilor.nfast.marshall;

/**
 * Each subclass holds the body of one key type and accepts only its own tag when marshalling.
 */
public abstract class M_KeyType_Data implements Marshallable {
    /** marshall - Marshall this type with the given tag */
    public abstract void marshall(MarshallContext mc, int tag) throws MarshallTypeError;

    public abstract boolean equals(Object obj);
    public abstract int hashCode();
    public abstract Object clone();
}
