/*
 * Abstract payload type for M_NpkgItem: each subclass marshals itself against a given tag and
 * defines its own equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_NpkgItemTag_NpkgItemValue () {}
    /**
     * tag is the enclosing item's tag, or -1 when a subclass is marshalled on its own.
     */
    public abstract void marshall (MarshallContext mctx, int tag) throws MarshallTypeError;
    public abstract boolean equals (Object obj);
    public abstract int hashCode ();
    public abstract Object clone ();
}
