/*
 * Holds the flag word for a feature-enable action; values must fit in 32 unsigned bits, which both
 * the UnmarshallContext constructor and marshall check. marshall may be called with the tag it
 * follows, and printout names the two known bits before the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_FeatureEnable  extends M_Act_Details implements Marshallable {
  public long flags;
  public  static final int flags_SetSEEMachine = 1;
  public  static final int flags_GenerateKLF = 2;

  public M_Act_Details_FeatureEnable() {

  }

  public M_Act_Details_FeatureEnable(UnmarshallContext uctx)  throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord();
    // Check flags field.
    if (flags < 0 || (flags & ~0xffffffffL)!= 0) {
	throw new MarshallTypeError("Field flags of M_Act_Details_FeatureEnable contains unrecognized flags");
    }

  }
  /**
   * No check here; an out-of-range value is only caught when marshall runs.
   */
  public M_Act_Details_FeatureEnable(long flags) {
    this();
    this.flags = flags;

  }
  public void marshall(MarshallContext mctx ) throws MarshallTypeError {
    marshall(mctx,  -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
  // 7 is M_Act.FeatureEnable; -1 skips the tag check.
  if(__last_tag != -1 && __last_tag != 7)
    throw new MarshallTypeError("While marshaling variadic field M_Act_Details_FeatureEnable, tag not legal value (got " + __last_tag + ")");
  // Check flags field.
    if (flags < 0 || (flags & ~0xffffffffL)!= 0) {
	throw new MarshallTypeError("Field flags of M_Act_Details_FeatureEnable contains unrecognized flags");
    }
    mctx.stuffWord(flags);
  }

  public void printout(PrintoutContext pctx) {

    pctx.print(".flags= ");
    // For flags 3 this prints ".flags= SetSEEMachine GenerateKLF 3".
    if (0 != (flags & flags_SetSEEMachine)) pctx.print("SetSEEMachine ");
     if (0 != (flags & flags_GenerateKLF)) pctx.print("GenerateKLF ");

    pctx.print(flags);
    pctx.println("");

  }

  public boolean equals(Object o)
  {
    return MarshallContext.equals(this, o);
   }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone() {
    return MarshallContext.clone(this);
  }

  public static void marshallNull(MarshallContext mctx) throws MarshallTypeError	{	    throw new NullPointerException();	}

  public static void printoutNull(PrintoutContext pctx)	{	    throw new NullPointerException();	}



}
