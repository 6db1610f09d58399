/*
 * Carries a single count, sharesleft, as an M_Word, and converts it to and from the marshalling
 * stream. Objects are decoded from an UnmarshallContext or built from a plain long. marshall
 * validates the optional tag before writing the word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReadShare extends M_Cmd_Reply implements Marshallable
{
  public M_Word sharesleft;

  public M_Cmd_Reply_ReadShare()
  {
  }

  public M_Cmd_Reply_ReadShare(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Decodes the word directly from the context; the tag, if any, is not consumed here.
    this.sharesleft = new M_Word(uctx);
  }

  /**
   * Wraps the raw long in a new M_Word, so callers need not build one themselves.
   */
  public M_Cmd_Reply_ReadShare(long sharesleft)
  {
    this();
    this.sharesleft = new M_Word(sharesleft);
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Delegates with -1, the value that disables the tag check.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Accepts either -1 or this reply's fixed tag; any other value is rejected with
    // MarshallTypeError and nothing reaches the stream.
    if ((__last_tag != -1) && (__last_tag != 0x1E))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReadShare, tag not legal value (got " + __last_tag + ")");
    }

    // When the word is null, M_Word.marshallNull decides what is written, rather than a
    // dereference failing here.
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
    // The indent pushed here is popped below in both branches, keeping nested printouts aligned.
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
    // Always throws NullPointerException; a null reply of this type cannot be marshalled through
    // this route.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
