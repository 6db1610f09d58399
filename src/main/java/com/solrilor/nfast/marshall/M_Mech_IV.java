/*
 * Abstract base for IV variant classes such as M_Mech_IV_Generic64: each subclass supplies tagged
 * marshalling plus equals, hashCode and clone, so a caller can hold any variant as an M_Mech_IV
 * and marshall it with a tag.
 */
package com.solrilor.nfast.marshall;

public abstract class M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */
    
    // Instance
    public abstract void marshall(MarshallContext _c, int _tag) throws MarshallTypeError;


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public abstract boolean equals(Object _o);

    public abstract int hashCode();

    public abstract Object clone();
}
