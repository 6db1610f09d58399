/*
 * Holds a reply consisting only of a flags word, which is validated on both decode and encode. The
 * decode path rejects unknown bits immediately. The long constructor stores its value unchecked,
 * so marshall checks again before writing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SetApplianceTime extends M_Cmd_Reply
  implements Marshallable
{
  public long flags;

  public M_Cmd_Reply_SetApplianceTime()
  {
  }

  public M_Cmd_Reply_SetApplianceTime(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Pulls the flags word from the context.
    this.flags = uctx.pullWord();

    // Passes only when flags are non-negative and every set bit lies in bits 16 to 31. Example:
    // 0x20000 passes; 0x8000 hits the low 16 bits and is rejected.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0000L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_SetApplianceTime contains unrecognized flags");
    }
  }

  public M_Cmd_Reply_SetApplianceTime(long flags)
  {
    this();
    // Stored without validation; marshall catches invalid bits later.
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
    // Tags other than -1 and this reply's own value raise MarshallTypeError.
    if ((__last_tag != -1) && (__last_tag != 0xED))
    {
      throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SetApplianceTime, tag not legal value (got " + __last_tag + ")");
    }

    // Rechecks the flags, because values from the constructor or from direct assignment skipped
    // the decode check.
    if ((this.flags < 0L) || ((this.flags & ~0xFFFF0000L) != 0L))
    {
      throw new MarshallTypeError("Field flags of M_Cmd_Reply_SetApplianceTime contains unrecognized flags");
    }
    mctx.stuffWord(this.flags);
  }

  public void printout(PrintoutContext pctx)
  {
    // Only the raw number is printed; none of the accepted bits has a name here.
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
    // Always throws NullPointerException; no null encoding is defined.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
