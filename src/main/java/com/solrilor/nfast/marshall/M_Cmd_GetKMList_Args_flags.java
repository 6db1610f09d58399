/*
 * Represents the flags word of GetKMList arguments. The word is validated by check on both
 * construction paths, then written back unchanged by marshall. It can also be printed through
 * toString. FLAGS is 0, so no bit may be set.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetKMList_Args_flags implements Marshallable {

  public static final long FLAGS = 0;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 0;

  long value;

  private static void check(long flags)
  throws MarshallTypeError
  {
    // A word of 8 gives 8 & ~0 = 8, which is nonzero, so it throws. Only 0 survives.
    if( flags < 0 || (flags & ~FLAGS) != 0 )
      {
        throw new MarshallTypeError("M_Cmd_GetKMList_Args_flags contains unrecognized flags");
      }
  }

  public M_Cmd_GetKMList_Args_flags(long flags)
  throws MarshallTypeError
  {
    check(flags);
    this.value=flags;
  }

  /**
   * This leaves value at 0, a word check would pass.
   */
  public  M_Cmd_GetKMList_Args_flags()
  {
  }

  public M_Cmd_GetKMList_Args_flags(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,
         MarshallTypeError
  {
    long flags = uctx.pullWord();
    // Validation happens before assignment, so a rejected word never reaches value.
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
      // There are no named flags, so "???" is printed for every word.
      default:
        return "???";
      }
  }

  public static int toInt(String sflags)
  {
    // This always returns -1, since there is nothing to look up.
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
    // A null cannot be marshalled; the call throws NullPointerException.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext pctx)
  {
    throw new NullPointerException();
  }
}
