/*
 * Holds a sharesleft count as an M_Word and converts it to and from the marshalling stream. The
 * object comes from a context read or from a long value. Before writing, marshall allows only -1
 * or this reply's own tag.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReceiveShare extends M_Cmd_Reply implements Marshallable
{
  public M_Word sharesleft;

  public M_Cmd_Reply_ReceiveShare()
  {
  }

  public M_Cmd_Reply_ReceiveShare(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Reads exactly one M_Word from the context and stores it.
    this.sharesleft = new M_Word(uctx);
  }

  /**
   * The long is boxed into a fresh M_Word; the value is stored without any range check here.
   */
  public M_Cmd_Reply_ReceiveShare(long sharesleft)
  {
    this();
    this.sharesleft = new M_Word(sharesleft);
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Uses -1 so that no tag validation takes place.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Rejects every tag except -1 and this reply's value; an invalid tag stops marshalling with
    // MarshallTypeError.
    if ((__last_tag != -1) && (__last_tag != 113))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReceiveShare, tag not legal value (got " + __last_tag + ")");
    }

    // A null count is passed to M_Word.marshallNull rather than dereferenced.
    if (this.sharesleft == null)
    {
      M_Word.marshallNull(mctx);
    }
    else
    {
      this.sharesleft.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // Indentation is pushed before and popped after printing the field, and both calls are needed
    // to keep the surrounding output level.
    pctx.pushIndent(".sharesleft");
    if (this.sharesleft == null)
    {
      M_Word.printoutNull(pctx);
    }
    else
    {
      this.sharesleft.printout(pctx);
    }
    pctx.popIndent();
  }

  public boolean equals(Object o)
  {
    return MarshallContext.equals(this, o);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }

  public static void marshallNull(MarshallContext m)
    throws MarshallTypeError
  {
    // Throws NullPointerException in every case; no null encoding exists for this reply.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
