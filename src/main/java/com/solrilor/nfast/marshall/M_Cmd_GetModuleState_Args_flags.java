/*
 * Holds the GetModuleState argument flags, where f_attribs, at value 1, is the only defined bit.
 * check lets through 0 or 1 whether the word is passed in or read with pullWord. marshall writes
 * it back with stuffWord. toString and toInt map between 1 and "attribs".
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetModuleState_Args_flags implements Marshallable {

  /**
   * This is the same bit as FLAGS, the only one a valid word may contain.
   */
  public static final int f_attribs = 1;

  public static final long FLAGS = 1;
  public static final long RESERVED = 4294901760L;
  public static final long PRESENT = 1;

  long value;

  private static void check(long flags)
  throws MarshallTypeError
  {
    // ~FLAGS keeps every bit but bit 0. So 1 is accepted, and 5 gives 5 & ~1 = 4 and throws.
    if( flags < 0 || (flags & ~FLAGS) != 0 )
      {
        throw new MarshallTypeError("M_Cmd_GetModuleState_Args_flags contains unrecognized flags");
      }
  }

  public M_Cmd_GetModuleState_Args_flags(long flags)
  throws MarshallTypeError
  {
    check(flags);
    this.value=flags;
  }

  /**
   * This creates the object with value 0, meaning no flags set.
   */
  public  M_Cmd_GetModuleState_Args_flags()
  {
  }

  public M_Cmd_GetModuleState_Args_flags(UnmarshallContext uctx)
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
      // Only the whole word 1 is named. Zero, and any other value passed in directly, prints
      // "???".
      case 1:
        return "attribs";
      default:
        return "???";
      }
  }

  public static int toInt(String sflags)
  {
    // This compares the exact string and returns 1 on a match, otherwise -1. A null sflags throws
    // NullPointerException.
    if( sflags.compareTo("attribs") == 0 )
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
    // This throws NullPointerException whenever it is called.
    throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext pctx)
  {
    throw new NullPointerException();
  }
}
