/*
 * Carries one required M_KeyHash, hk, encoded directly with no presence flag. Unmarshalling builds
 * a new M_KeyHash from the stream, and marshalling refuses a null hk rather than writing a
 * placeholder.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_UnknownKeyHash extends M_Status_ErrorInfo implements Marshallable {
  public M_KeyHash hk;
  public M_Status_ErrorInfo_UnknownKeyHash() { super(); }
  public M_Status_ErrorInfo_UnknownKeyHash(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      hk=new M_KeyHash(uc);
    }

  }

  public M_Status_ErrorInfo_UnknownKeyHash(M_KeyHash hk)
  {
    this();
    this.hk = hk;
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    // Tags other than -1 and 37 are refused.
    if (disc!=-1 && disc!=37) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_UnknownKeyHash, tag not legal value (got "+disc+")");
    // Null is rejected with MarshallTypeError because the wire form has no way to signal absence;
    // the tag check above runs first.
    if (null==hk) throw new MarshallTypeError("Field hk of M_Status_ErrorInfo_UnknownKeyHash must not be null");
    hk.marshall(mc);
  }

  public void printout(PrintoutContext pc)
  {
    pc.pushIndent(".hk");
    hk.printout(pc);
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
