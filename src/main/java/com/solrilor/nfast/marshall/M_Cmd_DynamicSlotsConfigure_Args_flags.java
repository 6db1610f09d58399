/*
 * Holds one flag word for a command argument. Both the long constructor and the unmarshall
 * constructor check it before storing it, and marshall writes it back as a single word. FLAGS, the
 * mask of accepted bits, is zero here, so check admits only the value 0. The no-argument
 * constructor leaves value at its default of 0, which also meets that rule.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_DynamicSlotsConfigure_Args_flags implements Marshallable
{
  public static final long FLAGS = 0x0;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT = FLAGS;
  long value;
  /**
   * Rejects negative input and any bit outside FLAGS. For example, f = 4 gives 4 & ~0 = 4, which
   * is nonzero, so this throws MarshallTypeError.
   */
  private static void check(long f) throws MarshallTypeError
  {
    if (f >= 0 && (f & ~FLAGS) == 0)
      return;
    throw new MarshallTypeError("M_Cmd_DynamicSlotsConfigure_Args_flags " +
                                "contains unrecognized flags");
  }
  public M_Cmd_DynamicSlotsConfigure_Args_flags (long f)
                                                    throws MarshallTypeError
  {
    check(f);
    value = f;
  }
  public M_Cmd_DynamicSlotsConfigure_Args_flags()
  {
  }
  public M_Cmd_DynamicSlotsConfigure_Args_flags (UnmarshallContext uctx)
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
     // The switch has no case labels, so every value, including the valid 0, maps to "???".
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
   * Throws NullPointerException whatever the argument, so a null flag word cannot be marshalled
   * this way.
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
