/*
 * Wraps one byte block, blob, as a reply for the marshalling stream. The two constructors fill it
 * from a context read or from a given block. marshall first checks the tag, then writes the blob,
 * or defers to the null path when it is absent.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SendKey extends M_Cmd_Reply implements Marshallable
{
  public M_ByteBlock blob;

  public M_Cmd_Reply_SendKey()
  {
  }

  public M_Cmd_Reply_SendKey(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Decodes the blob straight from the context.
    this.blob = new M_ByteBlock(uctx);
  }

  public M_Cmd_Reply_SendKey(M_ByteBlock blob)
  {
    this();
    this.blob = blob;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // A tag of -1 means none was supplied, so the check below passes.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Rejects every tag other than -1 and this reply's value, raising MarshallTypeError with the
    // bad value in the message.
    if ((__last_tag != -1) && (__last_tag != 0xE8))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SendKey, tag not legal value (got " + __last_tag + ")");
    }

    // A null blob is written via M_ByteBlock.marshallNull instead of being dereferenced.
    if (this.blob == null)
    {
      M_ByteBlock.marshallNull(mctx);
    }
    else
    {
      this.blob.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // The label pushed here is removed by popIndent in every case, keeping later output aligned.
    pctx.pushIndent(".blob");
    if (this.blob == null)
    {
      M_ByteBlock.printoutNull(pctx);
    }
    else
    {
      this.blob.printout(pctx);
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
    // Always throws NullPointerException: this reply type has no null encoding.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
