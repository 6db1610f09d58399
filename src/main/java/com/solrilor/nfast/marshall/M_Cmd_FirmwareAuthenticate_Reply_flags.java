/*
 * Carries a flag word for a firmware authentication reply, for which no flag bits are defined.
 * Because of that, check lets only zero through and the stored value is always 0. Input from the
 * long constructor or from an unmarshalling context passes through check, marshall writes the word
 * back, and printout shows it as text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_FirmwareAuthenticate_Reply_flags implements Marshallable {
  public static final long FLAGS    = 0x00000000L;
  public static final long PRESENT  = 0x00000000L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // With FLAGS 0, ~FLAGS covers every bit, so any non-zero word throws. For example, 1 & ~0 = 1.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_FirmwareAuthenticate_Reply_flags contains unrecognized flags");
  }

  public M_Cmd_FirmwareAuthenticate_Reply_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  public M_Cmd_FirmwareAuthenticate_Reply_flags(){}

  public M_Cmd_FirmwareAuthenticate_Reply_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
    // No names exist, so every value prints as "???", including 0, the only valid one.
    switch((int) val) {
      default:
        return "???";
      }

  }

  public static int toInt(String str) {
    return -1;
  }

  public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
  public int hashCode(){ return MarshallContext.hashCode(this); }
  public Object clone(){ return MarshallContext.clone(this); }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
