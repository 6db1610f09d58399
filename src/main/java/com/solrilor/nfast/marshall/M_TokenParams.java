/*
 * Carries a flags word and three optional words, sharesneeded, sharestotal and timelimit, and
 * moves them to and from the marshalled stream in exactly that order. A word that is null at
 * marshall time is written through M_Word.marshallNull instead of failing, while the stream
 * constructor always builds all three. printout lists the names of set flags before the raw flags
 * value, and equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TokenParams implements Marshallable
{
  public long flags;
  public static final int flags_AllTokensRemovable = 1;
  public static final int flags_AllButOneRemovable = 2;
  public static final int flags_AllowSoftSlots = 4;
  public M_Word sharesneeded;
  public M_Word sharestotal;
  public M_Word timelimit;

  public M_TokenParams()
  {
  }
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Accepted bits are the low three and bits 16 to 31. So 5 passes and 8 throws, and the check
    // runs before any byte is written.
    if (flags < 0 || (flags&~0xffff0007L)!=0)
      throw new MarshallTypeError("Field flags of M_TokenParams contains unrecognized flags");
    mctx.stuffWord(flags);
    if (sharesneeded == null)
      M_Word.marshallNull(mctx);
    else
      sharesneeded.marshall(mctx);
    if (sharestotal == null)
      M_Word.marshallNull(mctx);
    else
      sharestotal.marshall(mctx);
    if (timelimit == null)
      M_Word.marshallNull(mctx);
    else
      timelimit.marshall(mctx);
  }
  /**
   * Wraps each number in a new M_Word without checking flags, so a bad flags value only fails
   * later in marshall.
   */
  public M_TokenParams(long _flags, long _sharesneeded, long _sharestotal, long _timelimit)
  {
    this();
    flags = _flags;
    sharesneeded = new M_Word(_sharesneeded);
    sharestotal = new M_Word(_sharestotal);
    timelimit = new M_Word(_timelimit);
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }
  public M_TokenParams(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Same mask as marshall, so a decoded object holds flags that marshall accepts again.
    flags = uctx.pullWord();
    if (flags < 0 || (flags&~0xffff0007L)!=0)
      throw new MarshallTypeError("Field flags of M_TokenParams contains unrecognized flags");
    sharesneeded = new M_Word(uctx);
    sharestotal = new M_Word(uctx);
    timelimit = new M_Word(uctx);
  }
  public void printout(PrintoutContext pctx)
  {
    pctx.print(".flags= ");
    if((flags&1)!=0) pctx.print("AllTokensRemovable ");
    if((flags&2)!=0) pctx.print("AllButOneRemovable ");
    if((flags&4)!=0) pctx.print("AllowSoftSlots ");
    pctx.print(flags); pctx.println("");
    pctx.pushIndent(".sharesneeded");
    if (sharesneeded == null)
      M_Word.printoutNull(pctx);
    else
      sharesneeded.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".sharestotal");
    if (sharestotal == null)
      M_Word.printoutNull(pctx);
    else
      sharestotal.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".timelimit");
    if (timelimit == null)
      M_Word.printoutNull(pctx);
    else
      timelimit.printout(pctx);
    pctx.popIndent();
  }
  static public void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }
  public boolean equals(Object obj)
  { return MarshallContext.equals(this, obj) ; };
  public int hashCode()
  { return MarshallContext.hashCode(this) ; };
  public Object clone()
  { return MarshallContext.clone(this) ; };
}
