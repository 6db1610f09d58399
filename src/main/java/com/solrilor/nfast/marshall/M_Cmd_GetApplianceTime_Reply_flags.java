/*
 * Holds one flags word for the GetApplianceTime reply. Each constructor that takes a long, or
 * pulls a word from an UnmarshallContext, validates it with check before storing it. marshall
 * writes the word back with stuffWord, and printout prints its name. FLAGS is 0, so zero is the
 * only word this type accepts.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetApplianceTime_Reply_flags implements Marshallable {

  public static final long FLAGS = 0;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 0;

  long value;

  private static void check(long flags)
  throws MarshallTypeError
  {
    // A negative word throws, and so does any bit outside FLAGS. With FLAGS at 0, ~FLAGS has every
    // bit set, so a word of 1 gives 1 & ~0 = 1 and is rejected.
    if( flags < 0 || (flags & ~FLAGS) != 0 )
      {
        throw new MarshallTypeError("M_Cmd_GetApplianceTime_Reply_flags contains unrecognized flags");
      }
  }

  public M_Cmd_GetApplianceTime_Reply_flags(long flags)
  throws MarshallTypeError
  {
    check(flags);
    this.value=flags;
  }

  /**
   * value keeps its default of 0, which is the one word check accepts.
   */
  public  M_Cmd_GetApplianceTime_Reply_flags()
  {
  }

  public M_Cmd_GetApplianceTime_Reply_flags(UnmarshallContext uctx)
  throws UnmarshallNoDataLeft,
         MarshallTypeError
  {
    long flags = uctx.pullWord();
    // The word is checked before it is stored, so a bad word from the stream throws instead of
    // producing an object.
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
      // There are no cases, so every value prints as "???", including 0.
      default:
        return "???";
      }
  }

  public static int toInt(String sflags)
  {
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
    // A null of this type cannot be marshalled; the call always throws NullPointerException.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext pctx)
  {
    throw new NullPointerException();
  }
}
