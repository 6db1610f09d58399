/*
 * Wraps an optional M_StatusErrorInfo, encoded as a presence word followed by the value when
 * present. set_stinfo returns this, so it can be chained after the no-argument constructor.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_SlotUnconnected extends M_Status_ErrorInfo implements Marshallable {
  public M_StatusErrorInfo stinfo;
  public M_Status_ErrorInfo_SlotUnconnected() { super(); }
  public M_Status_ErrorInfo_SlotUnconnected(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      // Zero means absent; any nonzero word is treated as present, and the nested value is read
      // next.
      if (0==uc.pullWord()) stinfo=null;
      else stinfo=new M_StatusErrorInfo(uc);
    }

  }

  public M_Status_ErrorInfo_SlotUnconnected set_stinfo(M_StatusErrorInfo stinfo)
  { this.stinfo = stinfo; return this; }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    if (disc!=-1 && disc!=91) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_SlotUnconnected, tag not legal value (got "+disc+")");
    // Writes 0 for null, or 1 followed by the nested value, matching the reader's presence check.
    if (stinfo==null) mc.stuffWord(0);
    else { mc.stuffWord(1); stinfo.marshall(mc); }
  }

  public void printout(PrintoutContext pc)
  {
    pc.pushIndent(".stinfo");
    // An absent value prints nothing inside its label.
    if (stinfo==null) { }
    else stinfo.printout(pc);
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
