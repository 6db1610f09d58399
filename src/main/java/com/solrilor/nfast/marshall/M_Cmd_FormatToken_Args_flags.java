package com.solrilor.nfast.marshall;

public class M_Cmd_FormatToken_Args_flags implements Marshallable
{
  // Flags values
  public static final int f_auth_key = 1<<0;
  public static final int f_IgnoreOldAuth = 1<<16;
  // All settable flags set
  public static final long FLAGS = 0x10001;  	// mask of settable flags
  public static final long RESERVED = 0xffff0000L; // mask of reserved flags
  public static final long PRESENT = 0x1;	// mask of present flags

  // The value
  long value;

  // Check the flags
  private static void check(long value) throws MarshallTypeError
  {
    // FLAGS here is 0x10001, so bit 16 (IgnoreOldAuth) passes even though it lies inside RESERVED
    // 0xffff0000.
    if(value<0 || (value & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_FormatToken_Args_flags contains unrecognized flags");
  }


  // Constructors
  public M_Cmd_FormatToken_Args_flags(long value) throws MarshallTypeError
  {
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  public M_Cmd_FormatToken_Args_flags()
  {
  }

  public M_Cmd_FormatToken_Args_flags(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
  {
    // The word is checked before assignment, so a rejected stream leaves value untouched.
    long value = context.pullWord();
    // Check that value contains only allowed flags
    check(value);
    this.value = value;
  }

  // Marshalling
  public void marshall(MarshallContext context) throws MarshallTypeError
  {
    // Emitted as a single word, mirroring the unmarshalling constructor.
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
    switch((int)value)
    {
      case 1: return "auth_key";
      // 65536 is 1<<16, the IgnoreOldAuth bit; a value with both bits, 65537, prints "???".
      case 65536: return "IgnoreOldAuth";
    }
    return "???";
  };

  public static int toInt(String s)
  {
    if(s.compareTo("auth_key")==0) return 1;
    // Returns 65536, matching f_IgnoreOldAuth, not a small index.
    if(s.compareTo("IgnoreOldAuth")==0) return 65536;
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
