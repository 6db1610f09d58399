/*
 * Details for a global use limit: a limit id and an optional maximum word, written and read in
 * that order. The tag-taking marshall lets a caller pass the tag it has chosen, and it only
 * proceeds for -1, meaning no tag, or 1, the Global value in M_UseLim.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_Details_Global extends M_UseLim_Details implements Marshallable
{
  public M_LimitID id;
  public M_Word max;

  public M_UseLim_Details_Global()
  {
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Passes -1 so that a direct call skips the tag check.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    if (__last_tag!=-1 && __last_tag!=1)
      throw new MarshallTypeError("While marshaling variadic field M_UseLim_Details_Global, tag not legal value (got "+__last_tag+")");
    // id is required, unlike max, which may be null and is then written through
    // M_Word.marshallNull.
    if (null == id)
      throw new MarshallTypeError("Field id of M_UseLim_Details_Global must not be null");
    id.marshall(mctx);
    if (max == null)
      M_Word.marshallNull(mctx);
    else
      max.marshall(mctx);
  }

  public M_UseLim_Details_Global(M_LimitID _id, long _max)
  {
    this();
    id = _id;
    max = new M_Word(_max);
  }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }

  public M_UseLim_Details_Global(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    id = new M_LimitID(uctx);
    max = new M_Word(uctx);
  }
  public void printout(PrintoutContext pctx)
  {
    pctx.pushIndent(".id");
    // id is printed without a null test, so it must be set before printout.
    id.printout(pctx);
    pctx.popIndent();
    pctx.pushIndent(".max");
    if (max == null)
      M_Word.printoutNull(pctx);
    else
      max.printout(pctx);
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
