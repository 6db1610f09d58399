/*
 * Holds a certificate kind as a number from 0 to 1, read and written as one word and printed
 * through toString. Both the long constructor and the unmarshalling one go through check, so
 * neither can store a value outside that range.
 */
package com.solrilor.nfast.marshall;

/**
 * Certificate kind, 0 or 1; no value is named, so toString gives "???".
 */
public class M_CertificateKind implements Marshallable {
  public M_CertificateKind(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  /**
   * Rejects anything outside 0 and 1 before the narrowing cast to int. For example, 2 or -1 throws
   * MarshallTypeError.
   */
  private static void check(long val)
   throws MarshallTypeError {
    if (!(val >= 0 && val < 2))
      throw new MarshallTypeError("M_CertificateKind must be >= 0 and < 2");
  }

  public static final int LIMIT = 2;

  public M_CertificateKind() { }

  public M_CertificateKind(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    this(context.pullWord());
  }

  int value;

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    context.stuffWord(value);
  }

  public void printout(final PrintoutContext context) {
    context.println(toString(value));
  }

  public static String toString(long val) {
    return "???";
  }

  /**
   * No name maps to a value here, so every string gives -1.
   */
  public static int toInt(String str) {
    return -1;
  }

  public static void marshallNull(final MarshallContext context) throws MarshallTypeError {
    throw new NullPointerException();
  }

  public static void printoutNull(final PrintoutContext context) {
    throw new NullPointerException();
  }

  public boolean equals(Object other) { return MarshallContext.equals(this, other); }

  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }
}
