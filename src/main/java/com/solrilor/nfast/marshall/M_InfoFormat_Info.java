/*
 * Abstract base for info-format bodies, which marshall themselves under a tag and supply equality,
 * hashing and cloning.
 */
package com.solrilor.nfast.marshall;

public abstract class M_InfoFormat_Info implements Marshallable
{
  public abstract void marshall (MarshallContext ctx, int tag) throws MarshallTypeError;

  public abstract boolean equals (Object other);
  public abstract Object clone ();
  public abstract int hashCode ();
}
