package com.solrilor.nfast.marshall;

public class M_Cmd_NVMemList_Args_flags implements Marshallable
{
  // Flags values
  public static final int f_Persist = 1<<0;
  // All settable flags set
  public static final long FLAGS = 0x1;  	// mask of settable flags
  /**
   * No RESERVED mask is defined for this class.
   */
  public static final long PRESENT = 0x0;	// mask of present flags

  // The value
  long value;

  // Check the flags
  private static void check(long value) throws MarshallTypeError
  {
    // Only bit 0 is allowed; a value of 2 or any negative throws.
    if(value<0 || (value & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_NVMemList_Args_flags contains unrecognized flags");
  }


  // Constructors
  public M_Cmd_NVMemList_Args_flags(long value) throws MarshallTypeError
  {
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  /**
   * Default value 0 is set without check.
   */
  public M_Cmd_NVMemList_Args_flags()
  {
  }

  public M_Cmd_NVMemList_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Validated before assignment.
    long value = context.pullWord();
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  // Marshalling
  public void marshall(MarshallContext context) throws MarshallTypeError
  {
    // Single word written, matching the input form.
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
    // Only 1 has a name; 0 (no flags) prints "???".
    switch((int)value)
    {
      case 1: return "Persist";
    }
    return "???";
  };

  public static int toInt(String s)
  {
    // "Persist" gives 1, anything else -1.
    if(s.compareTo("Persist")==0) return 1;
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
