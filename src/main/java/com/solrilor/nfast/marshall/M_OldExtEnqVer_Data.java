/*
 * Abstract base for variant payloads whose subclasses marshall with an optional tag, and print,
 * compare, hash and clone themselves.
 */
package com.solrilor.nfast.marshall;

public abstract class M_OldExtEnqVer_Data implements Marshallable
{
    public abstract void marshall(MarshallContext ctx, int tag)  throws MarshallTypeError ;
    public abstract void marshall(MarshallContext ctx) throws MarshallTypeError;
    public abstract void printout(PrintoutContext ctx) ;
    public abstract boolean equals(Object other);
    public abstract int hashCode();
    public abstract Object clone(); 
};
