/*
 * Wraps the flag word for key generation arguments, with three defined bits, 0x1, 0x2 and 0x4,
 * whose union 0x7 is FLAGS. Each constructor that takes input validates through check before
 * assigning value. The no-argument constructor leaves value at 0, which is also valid. marshall
 * and printout then read the stored word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GenerateKey_Args_flags implements Marshallable {
  public static final int    f_Certify = 0x00000001;
  public static final int    f_appdata = 0x00000002;
  public static final int    f_PairwiseCheck = 0x00000004;
  public static final long FLAGS    = 0x00000007L;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT  = 0x00000002L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // f=0x5 passes because 0x5 & ~0x7 = 0, while f=0x8 throws.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GenerateKey_Args_flags contains unrecognized flags");
  }

  public M_Cmd_GenerateKey_Args_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_GenerateKey_Args_flags(){}

  public M_Cmd_GenerateKey_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // Matches exact values only: 0x2 prints "appdata", while the valid 0x5 prints "???".
    switch((int) val) {
      case f_Certify:
        return "Certify";
      case f_appdata:
        return "appdata";
      case f_PairwiseCheck:
        return "PairwiseCheck";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    // Returns the bit for a known name and -1 otherwise. Fed back into the long constructor, -1
    // fails check because it is negative.
    if(str.compareTo("Certify") == 0)
      return f_Certify;
    else if(str.compareTo("appdata") == 0)
      return f_appdata;
    else if(str.compareTo("PairwiseCheck") == 0)
      return f_PairwiseCheck;
    else
      return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
