/*
 * Holds the flag word of a key-pair generation reply, where bits 0x1 and 0x2 are the defined
 * flags. Decoding pulls one word from the unmarshalling context and validates it with check before
 * storing it. Encoding writes the stored word unchanged, and printout maps it to a name through
 * toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GenerateKeyPair_Reply_flags implements Marshallable {
  public static final int    f_certpriv = 0x00000001;
  public static final int    f_certpub = 0x00000002;
  public static final long FLAGS    = 0x00000003L;
  public static final long RESERVED = 0xffff0000L;
  public static final long PRESENT  = 0x00000003L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // Only 0 to 3 survive. 0x4 & ~0x3 = 0x4 throws, and any negative word throws before the mask
    // is tested.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GenerateKeyPair_Reply_flags contains unrecognized flags");
  }

  public M_Cmd_GenerateKeyPair_Reply_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_GenerateKeyPair_Reply_flags(){}

  public M_Cmd_GenerateKeyPair_Reply_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // Both bits set (3) is a valid word but matches no case, so it prints "???"; 0 does the same.
    switch((int) val) {
      case f_certpriv:
        return "certpriv";
      case f_certpub:
        return "certpub";
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    // An unknown or differently cased name, such as "CertPub", returns -1.
    if(str.compareTo("certpriv") == 0)
      return f_certpriv;
    else if(str.compareTo("certpub") == 0)
      return f_certpub;
    else
      return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
