/*
 * Carries one byte block, data, as a reply that can be decoded from and encoded to the marshalling
 * stream. Decoding reads the block. Encoding validates the optional tag, then writes the block, or
 * uses M_ByteBlock's null path when the field is null.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_RemoveSoftToken extends M_Cmd_Reply implements Marshallable
{
  public M_ByteBlock data;

  public M_Cmd_Reply_RemoveSoftToken()
  {
  }

  public M_Cmd_Reply_RemoveSoftToken(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The block is read from the context directly, with no tag consumed first.
    this.data = new M_ByteBlock(uctx);
  }

  /**
   * Stores the given block as it is; a null argument is allowed and handled later by marshall.
   */
  public M_Cmd_Reply_RemoveSoftToken(M_ByteBlock data)
  {
    this();
    this.data = data;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Delegates with -1, meaning no tag is supplied and none is checked.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Only -1 or this reply's own tag is legal; otherwise MarshallTypeError is thrown before any
    // output.
    if ((__last_tag != -1) && (__last_tag != 0x3B))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_RemoveSoftToken, tag not legal value (got " + __last_tag + ")");
    }

    // A null field is written through M_ByteBlock.marshallNull instead of being dereferenced.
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
    // The matching popIndent below runs on both branches, so the nesting stays balanced.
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
    // Always raises NullPointerException; this reply has no null representation.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
