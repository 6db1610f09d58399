/*
 * Wraps the KDP encoding flag word, in which bit 0 is the only accepted bit. The word is checked
 * when built from a long and when read from an UnmarshallContext, and names convert through
 * toString and toInt.
 */
package com.solrilor.nfast.marshall;

public class M_KDPEncoding_flags implements Marshallable {
  private static void check(long f) throws MarshallTypeError {
    // A negative value or any bit above bit 0 throws, so only 0 and 1 pass.
    if (f < 0 || (f & ~((long) 1)) != 0)
      throw new MarshallTypeError("M_KDPEncoding_flags contains unrecognized flags");
  }
  public M_KDPEncoding_flags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }
  /**
   * Leaves value at 0 without calling check.
   */
  public M_KDPEncoding_flags() {
  }
  public M_KDPEncoding_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long f;
    f = uctx.pullWord();
    check(f);
    value = f;
  }
  /**
   * Writes the stored word without rechecking it.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    mctx.stuffWord(value);
  }
  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }
  public final static int f_ExactPolicyMatch = 1;
  public final static long FLAGS = 1;
  public final static long PRESENT = 0;
  public static String toString(long val) {
    // Only a value of exactly 1 gets a name; 0 or any other value yields "???".
    switch ((int) val) {
      case f_ExactPolicyMatch:
        return "ExactPolicyMatch";
      default:
        return "???";
    }
  }
  /**
   * An unknown name returns -1.
   */
  public static int toInt(String str) {
    if (str.compareTo("ExactPolicyMatch") == 0) {
      return f_ExactPolicyMatch;
    }
    return -1;
  }
  long value;
  public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
  public int hashCode() { return MarshallContext.hashCode(this); }
  public Object clone() { return MarshallContext.clone(this); }
  public static void marshallNull(MarshallContext m) throws MarshallTypeError {
    throw new NullPointerException();
  }
  public static void printoutNull(PrintoutContext p) {
    throw new NullPointerException();
  }
}
