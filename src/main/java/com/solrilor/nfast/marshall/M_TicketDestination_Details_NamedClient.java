/*
 * Holds a required M_Hash, hclientid, marshalled directly after the tag check with no presence
 * flag. Unmarshalling reads one M_Hash from the stream. The two constructors that take no stream
 * leave hclientid null or set it as given. Equality, hashing and cloning are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketDestination_Details_NamedClient extends M_TicketDestination_Details implements Marshallable {
  public M_Hash hclientid;
  public M_TicketDestination_Details_NamedClient() { super(); }
  public M_TicketDestination_Details_NamedClient(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      hclientid=new M_Hash(uc);
    }

  }

  public M_TicketDestination_Details_NamedClient(M_Hash hclientid)
  {
    this();
    this.hclientid = hclientid;
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    // Accepts -1, which the one-argument overload passes, or 2; any other tag throws.
    if (disc!=-1 && disc!=2) throw new MarshallTypeError("While marshaling variadic field M_TicketDestination_Details_NamedClient, tag not legal value (got "+disc+")");
    // A null hash throws instead of being written, so an object built with the no-argument
    // constructor must have hclientid set before marshalling.
    if (null==hclientid) throw new MarshallTypeError("Field hclientid of M_TicketDestination_Details_NamedClient must not be null");
    hclientid.marshall(mc);
  }

  public void printout(PrintoutContext pc)
  {
    pc.pushIndent(".hclientid");
    hclientid.printout(pc);
    pc.popIndent();
  }

  public boolean equals(Object ar)
  { return MarshallContext.equals(this, ar); }
  public int hashCode()
  { return MarshallContext.hashCode(this); }
  public Object clone()
  { return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext mc)  throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
}
