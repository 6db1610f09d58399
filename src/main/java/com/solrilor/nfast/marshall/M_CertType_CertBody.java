/*
 * Base type for certificate bodies; marshall takes the container's tag so a subclass can check it.
 */
package com.solrilor.nfast.marshall;

public abstract class M_CertType_CertBody implements Marshallable {
  public abstract void marshall(MarshallContext context, int tag) throws MarshallTypeError;

  public abstract int hashCode();

  public abstract boolean equals(Object other);

  public abstract Object clone();
}
