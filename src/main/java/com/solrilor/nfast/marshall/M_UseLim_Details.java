/*
 * Base for use-limit detail variants, each marshalled with a union tag and given value equality,
 * hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_UseLim_Details implements Marshallable {

    public abstract void marshall( MarshallContext ctx, int type) throws MarshallTypeError ;

    public abstract boolean equals(Object o);

    public abstract int hashCode();

    public abstract Object clone();

}
