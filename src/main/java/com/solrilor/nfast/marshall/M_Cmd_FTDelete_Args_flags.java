/*
 * Holds the flag word for a delete argument. It is checked on construction and decoding, then
 * emitted by marshall as one word. FLAGS admits the single bit 0x1 (f_FailIfAbsent), so check
 * accepts 0 and 1. PRESENT is declared as 0, independently of FLAGS, and toString and toInt
 * convert between the one bit and its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FTDelete_Args_flags implements Marshallable
{
  public static final long FLAGS = 0x1;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = 0x0;
  long value;
  /**
   * For example, f = 2 fails since 2 & ~1 = 2, while f = 1 gives 1 & ~1 = 0 and passes; a negative
   * f fails the first test.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_FTDelete_Args_flags " +
                                "contains unrecognized flags");
  }
  public M_Cmd_FTDelete_Args_flags (long f)
                                                    throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_FTDelete_Args_flags()
  {
  }
  public M_Cmd_FTDelete_Args_flags (UnmarshallContext uctx)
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
  public static final int f_FailIfAbsent = 0x1;
  public static String toString(long val)
  {
     // The long is cast to int, so only a low 32-bit value of exactly 1 is named FailIfAbsent, and
     // 0 prints as "???".
     switch ((int)val)
    {
    case 0x1:
        return "FailIfAbsent";
    default:
      return "???";
    }
  }
  public static int toInt (String str)
  {
    // "FailIfAbsent" yields 1, the same bit as f_FailIfAbsent; a null str throws
    // NullPointerException, and other names give -1.
    if (str.compareTo ("FailIfAbsent") == 0) return 1;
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
