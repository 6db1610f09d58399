/*
 * Contract for types that can append their encoding to a MarshallContext and render themselves
 * into a PrintoutContext.
 */
package com.solrilor.nfast.marshall;

public interface Marshallable extends Cloneable {
    public void marshall(MarshallContext m) throws MarshallTypeError;
    public void printout(PrintoutContext p);
    public boolean equals(Object obj);
    public int hashCode();
}
