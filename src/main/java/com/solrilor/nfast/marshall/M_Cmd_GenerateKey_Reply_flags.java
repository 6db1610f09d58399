/*
 * Carries a key generation reply's flag word, in which only bit 0x1 is defined. The word is read
 * from an unmarshalling context or given directly, checked against FLAGS and kept in value.
 * marshall writes it back unchanged and printout names it, so value only ever holds 0 or 1.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GenerateKey_Reply_flags implements Marshallable {
  public static final int    f_cert = 0x00000001;
  public static final long FLAGS    = 0x00000001L;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT  = 0x00000001L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // 2 & ~1 = 2, so a word of 2 throws, while 0 and 1 pass.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GenerateKey_Reply_flags contains unrecognized flags");
  }

  public M_Cmd_GenerateKey_Reply_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_GenerateKey_Reply_flags(){}

  public M_Cmd_GenerateKey_Reply_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // 1 prints "cert", while 0, though valid, prints "???".
    switch((int) val) {
      case f_cert:
        return "cert";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    if(str.compareTo("cert") == 0)
      return f_cert;
    else
      return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  /**
   * Throws NullPointerException unconditionally, whatever context is passed.
   */
  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
