/*
 * Carries one byte block, seereply, through the marshalling stream. It is decoded by reading that
 * block, or built from a supplied one. marshall checks the optional tag and then writes the block,
 * falling back to M_ByteBlock's null path when the block is missing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SEEJob extends M_Cmd_Reply implements Marshallable
{
  public M_ByteBlock seereply;

  public M_Cmd_Reply_SEEJob()
  {
  }

  public M_Cmd_Reply_SEEJob(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // A single byte block is read from the context; the tag is not part of this read.
    this.seereply = new M_ByteBlock(uctx);
  }

  public M_Cmd_Reply_SEEJob(M_ByteBlock seereply)
  {
    this();
    this.seereply = seereply;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    // Uses -1, the no-tag value, so validation is skipped.
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Allows -1 or this reply's fixed tag only; any other value triggers MarshallTypeError before
    // writing.
    if ((__last_tag != -1) && (__last_tag != 0x5F))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SEEJob, tag not legal value (got " + __last_tag + ")");
    }

    // A null block goes to M_ByteBlock.marshallNull rather than being dereferenced.
    if (this.seereply == null)
    {
      M_ByteBlock.marshallNull(mctx);
    }
    else
    {
      this.seereply.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // pushIndent adds the field label and must be matched by the popIndent below on either branch.
    pctx.pushIndent(".seereply");
    if (this.seereply == null)
    {
      M_ByteBlock.printoutNull(pctx);
    }
    else
    {
      this.seereply.printout(pctx);
    }
    pctx.popIndent();
  }

  public boolean equals(Object o)
  {
    // Equality, like hashing and cloning below, is resolved by MarshallContext rather than by
    // comparing fields here.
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
    // Throws NullPointerException unconditionally; a null instance cannot be encoded.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
