/*
 * Converts a record made of a flags word, a short hash and a word to and from the marshalled
 * stream, always in that order, so marshall and the UnmarshallContext constructor must change
 * together. Both apply the same flags mask. hkt is required on output, while a null i is written
 * through M_Word.marshallNull. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TokenInfo implements Marshallable
{
  public long flags;
  public static final int flags_RequiresPIN = 1;
  public static final int flags_NewFormat = 65536;
  public M_ShortHash hkt;
  public M_Word i;

  public M_TokenInfo()
  {
  }
  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // The mask admits bit 0 and bits 16 to 31. So 65537 or 131072 passes, while 2, 2^32 or any
    // negative value throws before anything is written.
    if (flags < 0 || (flags&~0xffff0001L)!=0)
      throw new MarshallTypeError("Field flags of M_TokenInfo contains unrecognized flags");
    mctx.stuffWord(flags);
    if (null == hkt)
      throw new MarshallTypeError("Field hkt of M_TokenInfo must not be null");
    hkt.marshall(mctx);
    if (i == null)
      M_Word.marshallNull(mctx);
    else
      i.marshall(mctx);
  }
  /**
   * Stores the arguments without checks, so a bad flags value or a null hkt is caught only when
   * marshall runs.
   */
  public M_TokenInfo(long _flags, M_ShortHash _hkt, long _i)
  {
    this();
    flags = _flags;
    hkt = _hkt;
    i = new M_Word(_i);
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }
  public M_TokenInfo(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord();
    if (flags < 0 || (flags&~0xffff0001L)!=0)
      throw new MarshallTypeError("Field flags of M_TokenInfo contains unrecognized flags");
    hkt = new M_ShortHash(uctx);
    i = new M_Word(uctx);
  }
  public void printout(PrintoutContext pctx)
  {
    pctx.print(".flags= ");
    if((flags&1)!=0) pctx.print("RequiresPIN ");
    if((flags&65536)!=0) pctx.print("NewFormat ");
    pctx.print(flags); pctx.println("");
    pctx.pushIndent(".hkt");
    hkt.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".i");
    if (i == null)
      M_Word.printoutNull(pctx);
    else
      i.printout(pctx);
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
