/*
 * Carries a single ASCII string field, knownkps, read and written with no prefix of its own, so
 * its encoding is entirely that of M_ASCIIString. When knownkps is null, marshalling hands off to
 * M_ASCIIString.marshallNull and printing hands off to printoutNull.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_UnknownKPSName extends M_Status_ErrorInfo implements Marshallable {
  public M_ASCIIString knownkps;
  public M_Status_ErrorInfo_UnknownKPSName() { super(); }
  public M_Status_ErrorInfo_UnknownKPSName(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      knownkps=new M_ASCIIString(uc);
    }

  }

  public M_Status_ErrorInfo_UnknownKPSName(M_ASCIIString knownkps)
  {
    this();
    this.knownkps = knownkps;
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    // Only -1, the value the one-argument marshall passes, or 273 is accepted; other tags throw
    // before any output.
    if (disc!=-1 && disc!=273) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_UnknownKPSName, tag not legal value (got "+disc+")");
    if (knownkps==null) M_ASCIIString.marshallNull(mc);
    else knownkps.marshall(mc);
  }

  public void printout(PrintoutContext pc)
  {
    // Output sits under the .knownkps indent, which is popped afterwards so later fields print at
    // the outer level.
    pc.pushIndent(".knownkps");
    if (knownkps==null) M_ASCIIString.printoutNull(pc);
    else knownkps.printout(pc);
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
