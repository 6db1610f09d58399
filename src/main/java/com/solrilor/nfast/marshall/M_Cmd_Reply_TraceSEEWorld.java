/*
 * Represents a reply of a flags word followed by a byte block, data. Decoding reads and validates
 * the flags, then reads the block. Encoding checks the tag, validates the flags again, then writes
 * flags and block in the order they are read. Bit 0 is the only named flag, and printout shows its
 * name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_TraceSEEWorld extends M_Cmd_Reply
  implements Marshallable
{
  public long flags;
  public M_ByteBlock data;
  /**
   * Value of bit 0 in flags, the same bit printout tests to show the name Failed.
   */
  public static final int flags_Failed = 1;

  public M_Cmd_Reply_TraceSEEWorld()
  {
  }

  public M_Cmd_Reply_TraceSEEWorld(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Flags are read first, ahead of the data block.
    this.flags = uctx.pullWord();

    // Allowed bits are bit 0 and bits 16 to 31, with flags non-negative. Example: 0x10001 passes;
    // 4 survives the mask and throws before the block is read.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0001L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_TraceSEEWorld contains unrecognized flags");
    }
    // Read only after the flags are accepted, in the same order marshall writes.
    this.data = new M_ByteBlock(uctx);
  }

  /**
   * Neither value is checked here; invalid flags fail at marshall.
   */
  public M_Cmd_Reply_TraceSEEWorld(long flags, M_ByteBlock data)
  {
    this();
    this.flags = flags;
    this.data = data;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Accepts -1 or this reply's own tag only; any other tag throws MarshallTypeError.
    if ((__last_tag != -1) && (__last_tag != 99))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_TraceSEEWorld, tag not legal value (got " + __last_tag + ")");
    }

    // Repeated here, since flags set through the constructor or field were never validated.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0001L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_TraceSEEWorld contains unrecognized flags");
    }
    // Flags precede the data block on the wire, matching the decode order.
    mctx.stuffWord(this.flags);
    // A null block is written through M_ByteBlock.marshallNull rather than dereferenced.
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
    // Adds "Failed " before the number when bit 0 is set. Example: flags 0x10001 prints ".flags=
    // Failed 65537".
    pctx.print(".flags= "); if ((this.flags & 1L) != 0L) pctx.print("Failed ");  pctx.print(this.flags); pctx.println("");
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
    // Throws NullPointerException in every case; this reply has no null form.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
