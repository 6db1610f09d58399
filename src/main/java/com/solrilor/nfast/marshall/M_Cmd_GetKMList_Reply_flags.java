/*
 * Holds the GetKMList reply flags word, where f_KNSOset is the only defined bit. check accepts 0
 * or 1 and rejects anything else. The same check runs when the word is given directly and when it
 * is pulled from an UnmarshallContext. toString and toInt map between the value 1 and the name
 * "KNSOset".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetKMList_Reply_flags implements Marshallable {

  /**
   * This equals FLAGS, so it is the single bit a valid word may carry.
   */
  public static final int f_KNSOset = 1;

  public static final long FLAGS = 1;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 0;

  long value;

  private static void check(long flags)
  throws MarshallTypeError
  {
    // ~FLAGS clears only bit 0. So 1 passes, while 3 gives 3 & ~1 = 2 and throws.
    if( flags < 0 || (flags & ~FLAGS) != 0 )
      {
        throw new MarshallTypeError("M_Cmd_GetKMList_Reply_flags contains unrecognized flags");
      }
  }

  public M_Cmd_GetKMList_Reply_flags(long flags)
  throws MarshallTypeError
  {
    check(flags);
    this.value=flags;
  }

  public  M_Cmd_GetKMList_Reply_flags()
  {
  }

  public M_Cmd_GetKMList_Reply_flags(UnmarshallContext uctx)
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
    switch((int)flags)
      {
      // Whole words are matched, not bits. A value of 1 prints "KNSOset", and 0 falls through to
      // "???".
      case 1:
        return "KNSOset";
      default:
        return "???";
      }
  }

  public static int toInt(String sflags)
  {
    // The match is exact and case-sensitive, and any other string yields -1. A null sflags throws
    // NullPointerException on the call.
    if( sflags.compareTo("KNSOset") == 0 )
      return 1;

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
