/*
 * Represents a reply of a flags word followed by a byte block, share, and checks the flags when
 * decoding and when encoding. Decoding reads flags, validates them, then reads the share. marshall
 * checks the tag, repeats the flag validation, then writes flags and share in that same order,
 * which must match the read order. Bit 0 is the only named flag.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ServerSendShare extends M_Cmd_Reply
  implements Marshallable
{
  public long flags;
  public M_ByteBlock share;
  /**
   * Bit 0 of flags; printout tests this bit to show its name.
   */
  public static final int flags_PINProtected = 1;

  public M_Cmd_Reply_ServerSendShare()
  {
  }

  public M_Cmd_Reply_ServerSendShare(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Flags come first on the wire, ahead of the share block.
    this.flags = uctx.pullWord();

    // Accepted flags are non-negative and use only bit 0 and bits 16 to 31. Example: 1 gives 1 &
    // 0x...FFFE = 0 and passes, while 2 leaves 2 and throws MarshallTypeError before the share is
    // read.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0001L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_ServerSendShare contains unrecognized flags");
    }
    // Read only once the flags have passed the check, matching the order marshall writes.
    this.share = new M_ByteBlock(uctx);
  }

  /**
   * Neither argument is validated here; bad flags throw only when marshall runs.
   */
  public M_Cmd_Reply_ServerSendShare(long flags, M_ByteBlock share)
  {
    this();
    this.flags = flags;
    this.share = share;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Only -1 or this reply's own tag gets past here; any other value throws before output.
    if ((__last_tag != -1) && (__last_tag != 122))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ServerSendShare, tag not legal value (got " + __last_tag + ")");
    }

    // Validation is repeated because constructor-set or directly assigned flags were never
    // checked.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0001L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_ServerSendShare contains unrecognized flags");
    }
    // Flags are written before the share, mirroring the decode order.
    mctx.stuffWord(this.flags);
    // A null share is handed to M_ByteBlock.marshallNull rather than dereferenced.
    if (this.share == null)
    {
      M_ByteBlock.marshallNull(mctx);
    }
    else
    {
      this.share.marshall(mctx);
    }
  }

  public void printout(PrintoutContext pctx)
  {
    // Prints the flag name before the raw number when bit 0 is set. Example: flags 1 prints
    // ".flags= PINProtected 1", flags 0 prints ".flags= 0".
    pctx.print(".flags= "); if ((this.flags & 1L) != 0L) pctx.print("PINProtected ");  pctx.print(this.flags); pctx.println("");
    pctx.pushIndent(".share");
    if (this.share == null)
    {
      M_ByteBlock.printoutNull(pctx);
    }
    else
    {
      this.share.printout(pctx);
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
    // Throws NullPointerException unconditionally; this reply has no null form.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
