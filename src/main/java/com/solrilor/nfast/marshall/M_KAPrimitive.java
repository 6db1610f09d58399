/*
 * Wraps a key-agreement primitive number that must lie in 0..4. The number is checked when built
 * from a long or read from an UnmarshallContext. toString and toInt map between those numbers and
 * their names, and M_KAParams applies the same range to its prim field.
 */
package com.solrilor.nfast.marshall;

public class M_KAPrimitive implements Marshallable {
  private static void check(long e) throws MarshallTypeError {
    // For example, 4 passes, while 5 or -1 throws.
    if (e < 0 || e >= 5)
      throw new MarshallTypeError("M_KAPrimitive must be >= 0 and < " + 5);
  }
  public M_KAPrimitive(long e) throws MarshallTypeError {
    check(e);
    // Narrowing to int keeps the value, since check has limited e to 0..4.
    this.value = (int) e;
  }
  /**
   * Leaves value at 0, which is Any.
   */
  public M_KAPrimitive() {
  }
  public M_KAPrimitive(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long e = uctx.pullWord();
    check(e);
    this.value = (int) e;
  }
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    mctx.stuffWord(value);
  }
  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }
  public final static int Any = 0;
  public final static int ECDHdKDF2 = 1;
  public final static int ECDHCdKDF2 = 2;
  public final static int PKCS11LSB = 3;
  public final static int PKCS11MSB = 4;
  /**
   * LIMIT equals the exclusive upper bound used by check.
   */
  public final static int LIMIT = 5;
  /**
   * Any number outside 0..4 maps to "???".
   */
  public static String toString(long val) {
    switch ((int) val) {
      case Any:
        return "Any";
      case ECDHdKDF2:
        return "ECDHdKDF2";
      case ECDHCdKDF2:
        return "ECDHCdKDF2";
      case PKCS11LSB:
        return "PKCS11LSB";
      case PKCS11MSB:
        return "PKCS11MSB";
      default:
        return "???";
    }
  }
  /**
   * An unknown name returns -1, which check would reject if passed on.
   */
  public static int toInt(String str) {
    if (str.compareTo("Any") == 0) {
      return Any;
    }
    if (str.compareTo("ECDHdKDF2") == 0) {
      return ECDHdKDF2;
    }
    if (str.compareTo("ECDHCdKDF2") == 0) {
      return ECDHCdKDF2;
    }
    if (str.compareTo("PKCS11LSB") == 0) {
      return PKCS11LSB;
    }
    if (str.compareTo("PKCS11MSB") == 0) {
      return PKCS11MSB;
    }
    return -1;
  }
  int value;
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
