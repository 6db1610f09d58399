/*
 * Wraps the flag word of an encrypt argument and checks it against the one-bit mask FLAGS whenever
 * it is built from a long or pulled from an unmarshall context. marshall then emits it unchanged
 * with stuffWord. Only 0 and 1 (f_given_iv) are accepted, and toString and toInt convert between
 * that single bit and its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Encrypt_Args_flags implements Marshallable
{
  public static final long FLAGS = 0x1;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = FLAGS;
  long value;
  /**
   * f = 3 fails because 3 & ~1 = 2; a negative f fails the first test before the mask is applied.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_Encrypt_Args_flags contains unrecognized flags");
  }
  public M_Cmd_Encrypt_Args_flags (long f) throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_Encrypt_Args_flags()
  {
  }
  public M_Cmd_Encrypt_Args_flags (UnmarshallContext uctx)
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
  public static final int f_given_iv = 0x1;
  public static String toString(long val)
  {
     // The long is cast to int, so only a low 32-bit value of exactly 1 is named given_iv, while 0
     // (no flag set) prints as "???".
     switch ((int)val)
    {
    case 0x1:
        return "given_iv";
    default:
      return "???";
    }
  }
  public static int toInt (String str)
  {
    // A null str throws NullPointerException here, and any other unknown name returns -1.
    if (str.compareTo ("given_iv") == 0) return 1;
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
