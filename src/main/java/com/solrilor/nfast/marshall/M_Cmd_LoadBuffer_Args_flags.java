package com.solrilor.nfast.marshall;

public class M_Cmd_LoadBuffer_Args_flags implements Marshallable
{
  // Flags values
  public static final int f_Final = 1<<0;
  public static final int f_flashsegment = 1<<1;
  // All settable flags set
  public static final long FLAGS = 0x3;  	// mask of settable flags
  public static final long RESERVED = 0xffff0000L; // mask of reserved flags
  /**
   * PRESENT marks bit 1 (flashsegment) rather than bit 0.
   */
  public static final long PRESENT = 0x2;	// mask of present flags

  // The value
  long value;

  // Check the flags
  private static void check(long value) throws MarshallTypeError
  {
    // Only bits 0 and 1 are allowed; negatives and higher bits throw MarshallTypeError.
    if(value<0 || (value & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_LoadBuffer_Args_flags contains unrecognized flags");
  }


  // Constructors
  public M_Cmd_LoadBuffer_Args_flags(long value) throws MarshallTypeError
  {
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  /**
   * Default leaves value at 0 without running check.
   */
  public M_Cmd_LoadBuffer_Args_flags()
  {
  }

  public M_Cmd_LoadBuffer_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The raw word is rejected before assignment if it carries unknown bits.
    long value = context.pullWord();
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  // Marshalling
  public void marshall(MarshallContext context) throws MarshallTypeError
  {
    // One word out, matching the single pullWord on input.
    context.stuffWord((long)value);
  }
  // Printout
  public void printout(PrintoutContext context)
  {
    context.println(toString(value));
  }

  // toString and toInt
  public static String toString(long value)
  {
    // Only the single values 1 and 2 have names; 3 (Final plus flashsegment) prints "???".
    switch((int)value)
    {
      case 1: return "Final";
      case 2: return "flashsegment";
    }
    return "???";
  };

  public static int toInt(String s)
  {
    // Case-sensitive match; unknown strings give -1.
    if(s.compareTo("Final")==0) return 1;
    if(s.compareTo("flashsegment")==0) return 2;
    return -1;
  };

  // Standard methods
  public boolean equals(Object o)
  {
    return MarshallContext.equals(this,o);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }

  static public void marshallNull(MarshallContext context) throws MarshallTypeError
  {
    throw new NullPointerException();
  }

  static public void printoutNull(PrintoutContext context)
  {
    throw new NullPointerException();
  }

}
