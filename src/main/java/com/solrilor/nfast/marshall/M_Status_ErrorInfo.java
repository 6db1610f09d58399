/*
 * Abstract base for variant types whose marshall(mc, disc) takes a tag; subclasses must override
 * equals, hashCode and clone.
 */
package com.solrilor.nfast.marshall;

public abstract class M_Status_ErrorInfo implements Marshallable {

  public abstract void marshall(MarshallContext mc, int disc) throws MarshallTypeError;

  public abstract boolean equals(Object ar);
  public abstract int hashCode();
  public abstract Object clone();

}
