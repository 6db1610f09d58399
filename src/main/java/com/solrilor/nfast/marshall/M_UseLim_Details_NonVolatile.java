/*
 * Details for a non-volatile use limit: a flags word, a file id, a memory range and three optional
 * words, maxlo, maxhi and prefetch, marshalled and unmarshalled in that order. The two-argument
 * marshall takes the tag chosen by a caller and only continues for -1 or 4, the NonVolatile value
 * in M_UseLim. file and range are required on output and are printed without null tests. The three
 * words may be null and are then written through M_Word.marshallNull.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_Details_NonVolatile extends M_UseLim_Details implements Marshallable
{
  public long flags;
  public M_FileID file;
  public M_NVMemRange range;
  public M_Word maxlo;
  public M_Word maxhi;
  public M_Word prefetch;

  public M_UseLim_Details_NonVolatile()
  {
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // A tag of 1, the Global value, throws here, so these fields are never written under that tag.
    if (__last_tag!=-1 && __last_tag!=4)
      throw new MarshallTypeError("While marshaling variadic field M_UseLim_Details_NonVolatile, tag not legal value (got "+__last_tag+")");
    // flags&-1 is flags itself, so only zero passes. Any set bit, for example 1, throws before
    // anything is written.
    if (flags < 0 || (flags&-1)!=0)
      throw new MarshallTypeError("Field flags of M_UseLim_Details_NonVolatile contains unrecognized flags");
    mctx.stuffWord(flags);
    if (null == file)
      throw new MarshallTypeError("Field file of M_UseLim_Details_NonVolatile must not be null");
    file.marshall(mctx);
    if (null == range)
      throw new MarshallTypeError("Field range of M_UseLim_Details_NonVolatile must not be null");
    range.marshall(mctx);
    if (maxlo == null)
      M_Word.marshallNull(mctx);
    else
      maxlo.marshall(mctx);
    if (maxhi == null)
      M_Word.marshallNull(mctx);
    else
      maxhi.marshall(mctx);
    if (prefetch == null)
      M_Word.marshallNull(mctx);
    else
      prefetch.marshall(mctx);
  }

  /**
   * Fields are stored without checks, so a nonzero flags value or a null file or range fails only
   * when marshall runs.
   */
  public M_UseLim_Details_NonVolatile(long _flags, M_FileID _file, M_NVMemRange _range, long _maxlo, long _maxhi, long _prefetch)
  {
    this();
    flags = _flags;
    file = _file;
    range = _range;
    maxlo = new M_Word(_maxlo);
    maxhi = new M_Word(_maxhi);
    prefetch = new M_Word(_prefetch);
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }

  public M_UseLim_Details_NonVolatile(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    flags = uctx.pullWord();
    // Same zero-only rule as marshall. It throws before file, range or the words are pulled from
    // the stream.
    if (flags < 0 || (flags&-1)!=0)
      throw new MarshallTypeError("Field flags of M_UseLim_Details_NonVolatile contains unrecognized flags");
    file = new M_FileID(uctx);
    range = new M_NVMemRange(uctx);
    maxlo = new M_Word(uctx);
    maxhi = new M_Word(uctx);
    prefetch = new M_Word(uctx);
  }
  public void printout(PrintoutContext pctx)
  {
    pctx.print(".flags= ");
    // flags has no named bits, so only the raw number is printed.
    pctx.print(flags); pctx.println("");
    pctx.pushIndent(".file");
    file.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".range");
    range.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".maxlo");
    if (maxlo == null)
      M_Word.printoutNull(pctx);
    else
      maxlo.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".maxhi");
    if (maxhi == null)
      M_Word.printoutNull(pctx);
    else
      maxhi.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".prefetch");
    if (prefetch == null)
      M_Word.printoutNull(pctx);
    else
      prefetch.printout(pctx);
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
