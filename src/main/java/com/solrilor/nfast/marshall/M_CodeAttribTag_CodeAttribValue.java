/*
 * Abstract base whose subclasses must supply tag-aware marshalling, value equality, hashing and
 * cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_CodeAttribTag_CodeAttribValue implements Marshallable {

public abstract void marshall(MarshallContext buf,int nextTag) throws MarshallTypeError;

public abstract boolean equals(Object j) ;

public abstract int hashCode() ;

public abstract Object clone() ;

}
