/*
 * Abstract base for ticket-destination detail variants; subclasses implement marshall(mc, disc),
 * equals, hashCode and clone.
 */
package com.solrilor.nfast.marshall;

public abstract class M_TicketDestination_Details implements Marshallable {

  public abstract void marshall(MarshallContext mc, int disc) throws MarshallTypeError;

  public abstract boolean equals(Object ar);
  public abstract int hashCode();
  public abstract Object clone();

}
