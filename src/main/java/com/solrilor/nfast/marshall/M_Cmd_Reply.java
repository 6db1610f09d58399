/*
 * Abstract base for command replies, whose marshall takes an extra int tag; subclasses must supply
 * equality, hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_Cmd_Reply implements Marshallable
{
  // Marshalling
  public abstract void marshall(MarshallContext context, int tag) throws MarshallTypeError;

  // Standard methods
  public abstract boolean equals(Object o);

  public abstract int hashCode();

  public abstract Object clone();

}
