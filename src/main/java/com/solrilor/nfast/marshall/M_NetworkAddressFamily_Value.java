/*
 * Abstract base for address-family values; subclasses marshal themselves against a family tag.
 */
package com.solrilor.nfast.marshall;

public abstract class M_NetworkAddressFamily_Value implements Marshallable {
    public abstract void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError;
    public abstract boolean equals(Object that);
    public abstract int hashCode();
    public abstract Object clone();
}
