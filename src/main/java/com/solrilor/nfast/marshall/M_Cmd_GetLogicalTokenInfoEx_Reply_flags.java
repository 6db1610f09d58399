/*
 * Carries the GetLogicalTokenInfoEx reply flags, whose one defined bit is f_UseLimitsUnavailable,
 * at 65536. check admits 0 or 65536 and throws on anything else. It runs for a word given directly
 * and for one pulled from an UnmarshallContext. toString and toInt convert between 65536 and the
 * name "UseLimitsUnavailable".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetLogicalTokenInfoEx_Reply_flags implements Marshallable {

  /**
   * The value 65536 is bit 16, the same single bit held in FLAGS.
   */
  public static final int f_UseLimitsUnavailable = 65536;

  public static final long FLAGS = 65536;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 0;

  long value;

  private static void check(long flags)
  throws MarshallTypeError
  {
    // 65536 passes, while 65537 gives 65537 & ~65536 = 1 and throws. Negative words fail the first
    // test.
    if( flags < 0 || (flags & ~FLAGS) != 0 )
      {
        throw new MarshallTypeError("M_Cmd_GetLogicalTokenInfoEx_Reply_flags contains unrecognized flags");
      }
  }

  public M_Cmd_GetLogicalTokenInfoEx_Reply_flags(long flags)
  throws MarshallTypeError
  {
    check(flags);
    this.value=flags;
  }

  /**
   * value stays 0, which is a word check would accept.
   */
  public  M_Cmd_GetLogicalTokenInfoEx_Reply_flags()
  {
  }

  public M_Cmd_GetLogicalTokenInfoEx_Reply_flags(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,
         MarshallTypeError
  {
    long flags = uctx.pullWord();
    check(flags);
    this.value = flags;
  }

  public void marshall(MarshallContext mctx)
  throws MarshallTypeError
  {
    mctx.stuffWord(value);
  }

  public void printout(PrintoutContext pctx)
  {
    pctx.println(toString(this.value));
  }

  public static String toString(long flags)
  {
    // The (int) cast leaves both values check allows unchanged. Of these, 65536 prints
    // "UseLimitsUnavailable" and 0 prints "???".
    switch((int)flags)
      {
      case 65536:
        return "UseLimitsUnavailable";
      default:
        return "???";
      }
  }

  public static int toInt(String sflags)
  {
    // The name must match exactly to give 65536; anything else returns -1. Calling this with a
    // null sflags throws NullPointerException.
    if( sflags.compareTo("UseLimitsUnavailable") == 0 )
      return 65536;

    return -1;
  }

  public boolean equals(Object other)
  {
    return MarshallContext.equals(this, other);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }

  public static void marshallNull(MarshallContext mctx)
  throws MarshallTypeError
  {
    // This always throws NullPointerException.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext pctx)
  {
    throw new NullPointerException();
  }
}
