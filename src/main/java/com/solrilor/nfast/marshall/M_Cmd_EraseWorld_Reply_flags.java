/*
 * Represents the flag word returned in an erase-world reply. It is decoded from one pulled word or
 * built from a long, and in both cases check runs before value is set. marshall re-emits the word.
 * FLAGS is zero, so a nonzero reply word fails to decode.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_EraseWorld_Reply_flags implements Marshallable
{
  public static final long FLAGS = 0x0;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = FLAGS;
  long value;
  /**
   * Accepts f only when it is non-negative and f & ~FLAGS is 0; with FLAGS 0 that leaves just f =
   * 0.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_EraseWorld_Reply_flags " +
                                "contains unrecognized flags");
  }
  public M_Cmd_EraseWorld_Reply_flags (long f)
                                                    throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_EraseWorld_Reply_flags()
  {
  }
  /**
   * A word that fails check throws MarshallTypeError, so no object is produced for it.
   */
  public M_Cmd_EraseWorld_Reply_flags (UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
  {
    long f;
    f = uctx.pullWord ();
    check(f);
    value = f;
  }
  /**
   * Emits the stored value as is, without calling check again.
   */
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
   * Throws NullPointerException unconditionally rather than writing anything.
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
