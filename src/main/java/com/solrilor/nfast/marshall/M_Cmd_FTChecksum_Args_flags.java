/*
 * Stores the flag word of a checksum argument. It is validated by check on construction from a
 * long or a pulled word, and marshall writes it back as one word. FLAGS is zero, so only the value
 * 0 is accepted.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTChecksum_Args_flags implements Marshallable
{
  public static final long FLAGS = 0x0;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = FLAGS;
  long value;
  /**
   * Rejects negatives and any bit outside FLAGS; for example, f = 1 gives 1 & ~0 = 1, so this
   * throws MarshallTypeError.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_FTChecksum_Args_flags " +
                                "contains unrecognized flags");
  }
  public M_Cmd_FTChecksum_Args_flags (long f)
                                                    throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  /**
   * Leaves value at its default of 0, which is the one value check accepts here.
   */
  public M_Cmd_FTChecksum_Args_flags()
  {
  }
  public M_Cmd_FTChecksum_Args_flags (UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
  {
    long f;
    f = uctx.pullWord ();
    check(f);
    value = f;
  }
  public void marshall (MarshallContext mctx) throws MarshallTypeError
  {
    mctx.stuffWord (value);
  }
  public void printout (PrintoutContext pctx)
  {
    pctx.println (toString(value));
  }
  /**
   * The switch has no case labels, so it returns "???" even for the valid 0.
   */
  public static String toString(long val)
  {
     switch ((int)val)
    {
    default:
      return "???";
    }
  }
  /**
   * Returns -1 for every string, since no flag names exist.
   */
  public static int toInt (String str)
  {
    return -1;
  }
  public boolean equals (Object obj) { return MarshallContext.equals (this, obj); }
  public int hashCode() { return MarshallContext.hashCode (this); }
  public Object clone() { return MarshallContext.clone (this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
