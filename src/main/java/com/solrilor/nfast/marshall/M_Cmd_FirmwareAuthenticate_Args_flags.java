/*
 * Holds one validated flag word for firmware authentication arguments, where bits 0x1 and 0x2 are
 * accepted. Both input constructors run check before storing the word. marshall writes the stored
 * word back unchanged, and printout names it through toString, while toInt maps a name back to its
 * bit.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FirmwareAuthenticate_Args_flags implements Marshallable {
  public static final int    f_Monitor = 0x00000001;
  public static final int    f_Applic = 0x00000002;
  public static final long FLAGS    = 0x00000003L;
  public static final long PRESENT  = 0x00000000L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // With FLAGS 0x3, f=3 passes because 3 & ~3 = 0, while f=4 fails because 4 & ~3 = 4. Negative
    // words fail before the mask test.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_FirmwareAuthenticate_Args_flags contains unrecognized flags");
  }

  public M_Cmd_FirmwareAuthenticate_Args_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_FirmwareAuthenticate_Args_flags(){}

  public M_Cmd_FirmwareAuthenticate_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    mctx.stuffWord(value);
  }

  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }

  public static String toString(long val) {
    // Only a single set bit has a name. The valid word 3 matches no case and prints "???", and so
    // does 0.
    switch((int) val) {
      case f_Monitor:
        return "Monitor";
      case f_Applic:
        return "Applic";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    // Comparison is exact and case-sensitive, so "monitor" returns -1. Passing that -1 to the long
    // constructor would fail check because it is negative.
    if(str.compareTo("Monitor") == 0)
      return f_Monitor;
    else if(str.compareTo("Applic") == 0)
      return f_Applic;
    else
      return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
