/*
 * Represents a reply made of one flags word, checked on both the decode and the encode path.
 * Decoding pulls the word and rejects unknown bits. Encoding checks the tag, repeats the flag
 * check, then writes the word. The constructor that takes a long does not validate, so bad flags
 * surface only when marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReportWorldState extends M_Cmd_Reply
  implements Marshallable
{
  public long flags;

  public M_Cmd_Reply_ReportWorldState()
  {
  }

  public M_Cmd_Reply_ReportWorldState(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Reads the raw flags as one word from the context.
    this.flags = uctx.pullWord();

    // Valid flags are non-negative and set only bits 16 to 31; the mask ~0xFFFF0000L covers bits 0
    // to 15 and everything above bit 31. Example: 0x10000 gives 0 and passes, while 1 gives 1 and
    // is rejected.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0000L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_ReportWorldState contains unrecognized flags");
    }
  }

  public M_Cmd_Reply_ReportWorldState(long flags)
  {
    this();
    // Stored unchecked; an invalid value is caught only by the check in marshall.
    this.flags = flags;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    marshall(mctx, -1);
  }

  public void marshall(MarshallContext mctx, int __last_tag)
    throws MarshallTypeError
  {
    // Apart from -1, only this reply's own tag is accepted; anything else throws
    // MarshallTypeError.
    if ((__last_tag != -1) && (__last_tag != 206))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReportWorldState, tag not legal value (got " + __last_tag + ")");
    }

    // Repeats the decode-side check, because flags set by the constructor or by direct field
    // assignment have not been validated yet.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0000L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_ReportWorldState contains unrecognized flags");
    }
    mctx.stuffWord(this.flags);
  }

  public void printout(PrintoutContext pctx)
  {
    // Prints only the numeric value; no flag bits have names to display.
    pctx.print(".flags= "); pctx.print(this.flags); pctx.println("");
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
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
