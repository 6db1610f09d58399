/*
 * Holds a reply whose only content is a byte block, and moves it between objects and the
 * marshalling stream. An instance comes either from reading an UnmarshallContext or from a
 * supplied block. marshall checks the optional tag, then writes the block.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReadFile extends M_Cmd_Reply implements Marshallable
{
  public M_ByteBlock data;

  public M_Cmd_Reply_ReadFile()
  {
  }

  /**
   * Reads the block straight from the context; no tag is read or checked on this path.
   */
  public M_Cmd_Reply_ReadFile(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    this.data = new M_ByteBlock(uctx);
  }

  public M_Cmd_Reply_ReadFile(M_ByteBlock data)
  {
    this();
    this.data = data;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Passing -1 means no tag was supplied, so the tag check in the two-argument overload is
    // skipped.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Only -1 or this reply's own tag value passes; any other tag raises MarshallTypeError before
    // anything is written.
    if ((__last_tag != -1) && (__last_tag != 0x26))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReadFile, tag not legal value (got " + __last_tag + ")");
    }

    // A null block is handed to M_ByteBlock.marshallNull instead of being dereferenced.
    if (this.data == null)
    {
      M_ByteBlock.marshallNull(mctx);
    }
    else
    {
      this.data.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // pushIndent and popIndent bracket the field's output and must stay paired, or later lines
    // print at the wrong depth.
    pctx.pushIndent(".data");
    if (this.data == null)
    {
      M_ByteBlock.printoutNull(pctx);
    }
    else
    {
      this.data.printout(pctx);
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
    // Throws NullPointerException unconditionally, so this reply has no null encoding of its own.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
