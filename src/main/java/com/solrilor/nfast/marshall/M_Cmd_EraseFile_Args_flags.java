/*
 * Carries the flag word for an erase-file argument. The long and unmarshall constructors pass it
 * through check before storing it, and marshall writes the stored value back as one word. FLAGS is
 * zero, so no bit is defined and 0 is the only value check lets through.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_EraseFile_Args_flags implements Marshallable
{
  public static final long FLAGS = 0x0;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = FLAGS;
  long value;
  /**
   * A set bit or a negative input raises MarshallTypeError; for example, f = 1 yields 1 & ~0 = 1,
   * which is nonzero.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_EraseFile_Args_flags " +
                                "contains unrecognized flags");
  }
  public M_Cmd_EraseFile_Args_flags (long f)
                                                    throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_EraseFile_Args_flags()
  {
  }
  /**
   * Pulls one word from the context and validates it before assigning it, so a bad word makes the
   * constructor throw.
   */
  public M_Cmd_EraseFile_Args_flags (UnmarshallContext uctx)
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
  public static String toString(long val)
  {
     switch ((int)val)
    {
    default:
      return "???";
    }
  }
  public static int toInt (String str)
  {
    return -1;
  }
  public boolean equals (Object obj) { return MarshallContext.equals (this, obj); }
  public int hashCode() { return MarshallContext.hashCode (this); }
  public Object clone() { return MarshallContext.clone (this); }

  /**
   * Always throws NullPointerException, so a missing flag word can never be marshalled through
   * this method.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext p)
  {
    throw new NullPointerException();
  }
}
