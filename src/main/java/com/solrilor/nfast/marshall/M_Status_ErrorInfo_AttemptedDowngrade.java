/*
 * Holds two word-valued fields and moves them to and from a marshalled stream in a fixed order:
 * oldvsn first, then newvsn. The unmarshalling constructor reads them in that same order, so
 * reordering either side breaks round-tripping. printout writes each field under its own indented
 * label. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Status_ErrorInfo_AttemptedDowngrade extends M_Status_ErrorInfo implements Marshallable {
  public M_Word oldvsn;
  public M_Word newvsn;
  public M_Status_ErrorInfo_AttemptedDowngrade() { super(); }
  public M_Status_ErrorInfo_AttemptedDowngrade(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
    {
      oldvsn=new M_Word(uc);
    }

    {
      newvsn=new M_Word(uc);
    }

  }

  public M_Status_ErrorInfo_AttemptedDowngrade(long oldvsn, long newvsn)
  {
    this();
    this.oldvsn = new M_Word(oldvsn);
    this.newvsn = new M_Word(newvsn);
  }

  public void marshall(MarshallContext mc)  throws MarshallTypeError {
    marshall(mc, -1);
  }

  /**
   * Accepts only -1, which the one-argument overload passes when no tag is given, or 50. Any other
   * tag raises MarshallTypeError before anything is written, so a mismatched variant never emits
   * partial output.
   */
  public void marshall(MarshallContext mc, int disc) throws MarshallTypeError {
    if (disc!=-1 && disc!=50) throw new MarshallTypeError("While marshaling variadic field M_Status_ErrorInfo_AttemptedDowngrade, tag not legal value (got "+disc+")");
    if (oldvsn==null) M_Word.marshallNull(mc);
    else oldvsn.marshall(mc);
    if (newvsn==null) M_Word.marshallNull(mc);
    else newvsn.marshall(mc);
  }

  public void printout(PrintoutContext pc)
  {
    pc.pushIndent(".oldvsn");
    if (oldvsn==null) M_Word.printoutNull(pc);
    else oldvsn.printout(pc);
    pc.popIndent();
    pc.pushIndent(".newvsn");
    if (newvsn==null) M_Word.printoutNull(pc);
    else newvsn.printout(pc);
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
