/*
 * Holds the argument flag word for GenerateKLF. FLAGS is 0, so check accepts only zero and value
 * is 0 in every constructed instance. A word is validated once on the way in, from the long
 * constructor or an unmarshalling context. After that it is only read, by marshall to write it out
 * and by printout to name it.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GenerateKLF_Args_flags implements Marshallable {
  public static final long FLAGS    = 0x00000000L;
  public static final long PRESENT  = 0x00000000L;

  long value;

  private static void check(long f) throws MarshallTypeError {
    // For example, f=2 gives 2 & ~0 = 2 and throws MarshallTypeError.
    if(f<0 || (f & ~FLAGS)!=0)
      throw new MarshallTypeError("M_Cmd_GenerateKLF_Args_flags contains unrecognized flags");
  }

  public M_Cmd_GenerateKLF_Args_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }

  /**
   * Leaves value at its default 0, the one word check would accept.
   */
  public M_Cmd_GenerateKLF_Args_flags(){}

  public M_Cmd_GenerateKLF_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
