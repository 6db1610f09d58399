/*
 * Abstract base for marshallable detail types; subclasses supply tagged marshalling, value
 * equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_Act_Details implements Marshallable {
  public abstract void marshall(MarshallContext mc, int tag)
    throws MarshallTypeError;

  public abstract boolean equals(Object o);

  public abstract int hashCode();

  public abstract Object clone();
}
