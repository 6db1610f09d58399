/*
 * Pairs a numeric error code with an ASCII string, written as one word for err followed by strerr.
 * Both the unmarshalling constructor and marshall require err to lie in 0 to 81, so out-of-range
 * codes fail in either direction. The two-argument constructor does not check, so a bad code only
 * surfaces when marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_nCErrno extends M_Status_ErrorInfo implements Marshallable {
  public long err;
  public M_ASCIIString strerr;
  public M_Status_ErrorInfo_nCErrno() { super(); }
  public M_Status_ErrorInfo_nCErrno(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      err=uc.pullWord();
      // For example, 81 is accepted, while 82 or a negative value throws before strerr is read.
      if ((err < 0) || (err >= 82))
        throw new MarshallTypeError("Field err of M_Status_ErrorInfo_nCErrno must be >= 0 and < 82");
    }

    {
      strerr=new M_ASCIIString(uc);
    }

  }

  public M_Status_ErrorInfo_nCErrno(long err, M_ASCIIString strerr)
  {
    this();
    this.err = err;
    this.strerr = strerr;
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    if (disc!=-1 && disc!=93) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_nCErrno, tag not legal value (got "+disc+")");
    if (err < 0 || err >= 82)
      throw new MarshallTypeError("Field err of M_Status_ErrorInfo_nCErrno must be >= 0 and < 82");
    mc.stuffWord(err);
    if (strerr==null) M_ASCIIString.marshallNull(mc);
    else strerr.marshall(mc);
  }

  public void printout(PrintoutContext pc)
  {
    // Prints the code both as its M_nCErrno.toString form and as the raw number.
    pc.println(".err= "+M_nCErrno.toString(err)+" "+err);
    pc.pushIndent(".strerr");
    if (strerr==null) M_ASCIIString.printoutNull(pc);
    else strerr.printout(pc);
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
