/*
 * Declares the abstract base whose subclasses must marshall with a tag and define equality,
 * hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_FTVType_Data implements Marshallable {
  public abstract void marshall(MarshallContext ctx, int tag) throws MarshallTypeError;
  public abstract boolean equals(Object o);
  public abstract int hashCode();
  public abstract Object clone();
}
