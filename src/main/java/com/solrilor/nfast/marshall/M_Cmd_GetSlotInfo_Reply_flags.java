package com.solrilor.nfast.marshall;

public class M_Cmd_GetSlotInfo_Reply_flags implements Marshallable
{
  // Flags values
  public static final int f_Unformatted = 1<<0;
  public static final int f_Authenticated = 1<<1;
  public static final int f_Type2Smartcard = 1<<16;
  // All settable flags set
  public static final long FLAGS = 0x10003;  	// mask of settable flags
  public static final long RESERVED = 0xffff0000L; // mask of reserved flags
  /**
   * PRESENT is 0 here, unlike the argument flag classes.
   */
  public static final long PRESENT = 0x0;	// mask of present flags

  // The value
  long value;

  // Check the flags
  private static void check(long value) throws MarshallTypeError
  {
    // FLAGS 0x10003 admits bits 0, 1 and 16; anything else, such as 4, throws.
    if(value<0 || (value & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GetSlotInfo_Reply_flags contains unrecognized flags");
  }


  // Constructors
  public M_Cmd_GetSlotInfo_Reply_flags(long value) throws MarshallTypeError
  {
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  /**
   * Leaves value at 0, no flags set, and skips check.
   */
  public M_Cmd_GetSlotInfo_Reply_flags()
  {
  }

  public M_Cmd_GetSlotInfo_Reply_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // Validated before being stored into the field.
    long value = context.pullWord();
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  // Marshalling
  public void marshall(MarshallContext context) throws MarshallTypeError
  {
    // Marshalled as one word, the inverse of the context constructor.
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
    // The cast to int keeps the low 32 bits, which is enough because check limits value to
    // 0x10003.
    switch((int)value)
    {
      case 1: return "Unformatted";
      case 2: return "Authenticated";
      // 65536 is 1<<16, f_Type2Smartcard; combinations such as 3 print "???".
      case 65536: return "Type2Smartcard";
    }
    return "???";
  };

  public static int toInt(String s)
  {
    if(s.compareTo("Unformatted")==0) return 1;
    if(s.compareTo("Authenticated")==0) return 2;
    // Each name maps to its single bit value; unknown names give -1.
    if(s.compareTo("Type2Smartcard")==0) return 65536;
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
