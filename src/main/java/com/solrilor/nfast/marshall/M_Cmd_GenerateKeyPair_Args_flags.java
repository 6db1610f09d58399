/*
 * Validates and carries the flag word for key-pair generation arguments. Four single-bit flags,
 * 0x1, 0x2, 0x4 and 0x8, are defined, and their union 0xf forms FLAGS. A word enters through the
 * long constructor or an unmarshalling context, passes check and is stored in value. marshall
 * writes it back as-is, printout names it through toString, and toInt maps a name back to its bit.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GenerateKeyPair_Args_flags implements Marshallable {
  public static final int    f_Certify = 0x00000001;
  public static final int    f_appdatapriv = 0x00000002;
  public static final int    f_appdatapub = 0x00000004;
  public static final int    f_PairwiseCheck = 0x00000008;
  public static final long FLAGS    = 0x0000000fL;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT  = 0x00000006L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // f=0x9 (bits 0x1 and 0x8) passes because 0x9 & ~0xf = 0. f=0x10 fails because that bit lies
    // outside the mask.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GenerateKeyPair_Args_flags contains unrecognized flags");
  }

  public M_Cmd_GenerateKeyPair_Args_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_GenerateKeyPair_Args_flags(){}

  public M_Cmd_GenerateKeyPair_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // Names only words with exactly one bit set. 0x4 gives "appdatapub", but the valid combination
    // 0x9 gives "???".
    switch((int) val) {
      case f_Certify:
        return "Certify";
      case f_appdatapriv:
        return "appdatapriv";
      case f_appdatapub:
        return "appdatapub";
      case f_PairwiseCheck:
        return "PairwiseCheck";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    // Comparison is exact and case-sensitive, so "certify" returns -1. A null name throws
    // NullPointerException when compareTo is called on it.
    if(str.compareTo("Certify") == 0)
      return f_Certify;
    else if(str.compareTo("appdatapriv") == 0)
      return f_appdatapriv;
    else if(str.compareTo("appdatapub") == 0)
      return f_appdatapub;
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
