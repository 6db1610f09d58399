/*
 * The common base for ModCertMsg payloads, each of which must marshall with a tag and must define
 * its own equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_ModCertType_ModCertData
               implements Marshallable {
    public abstract void marshall( MarshallContext writer, int tag )
        throws MarshallTypeError;
    //overrided methods
    public abstract boolean equals( Object that );
    public abstract int hashCode();
    public abstract Object clone();

}
