/*
 * Wraps one validated flag word for file operation arguments. The word is checked against FLAGS
 * when it is built from a long or read from an unmarshalling context, marshall writes it back
 * unchanged, and printout renders it by name. Only bit 0x1 is defined, so the stored value is
 * always 0 or 1.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FileOp_Args_flags implements Marshallable {
  public static final int    f_range = 0x00000001;
  public static final long FLAGS    = 0x00000001L;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT  = 0x00000001L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // Negative words and any bit outside FLAGS are rejected. For example, 0x2 & ~0x1 = 0x2, so a
    // word of 2 throws.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_FileOp_Args_flags contains unrecognized flags");
  }

  public M_Cmd_FileOp_Args_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_FileOp_Args_flags(){}

  public M_Cmd_FileOp_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // Only exact single-flag values have names: 1 prints "range" and 0 prints "???". The int cast
    // keeps the low 32 bits, so 0x100000001L also prints "range".
    switch((int) val) {
      case f_range:
        return "range";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    if(str.compareTo("range") == 0)
      return f_range;
    else
      return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
