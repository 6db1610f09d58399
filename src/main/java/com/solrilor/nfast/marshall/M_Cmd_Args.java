package com.solrilor.nfast.marshall;

/**
 * Superclass for all command argument data types.
 */
public abstract class M_Cmd_Args implements Marshallable {   

    /** Marshall data. */

    public abstract void marshall(MarshallContext ctx, int tag)
            throws MarshallTypeError;

    // same data, equal objects
    public abstract boolean equals(Object o2);
    // same data, same hash code
    public abstract int hashCode();
    // same data, different object
    public abstract Object clone();

}
