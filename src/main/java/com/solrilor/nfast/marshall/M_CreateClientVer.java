/*
 * Holds a CreateClient version number, 0 or 1, checked on construction and read or written as one
 * word. toString and toInt map between the numbers and the names Zero and One. The no-argument
 * constructor leaves value at 0, which is Zero.
 */
package com.solrilor.nfast.marshall;

/**
 * CreateClient argument version; version One carries an M_CreateClientOne.
 */
public class M_CreateClientVer implements Marshallable {
  public M_CreateClientVer(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  private static void check(long val)
   throws MarshallTypeError {
    // The valid range is 0 to LIMIT minus 1. A value of 2 throws MarshallTypeError before the cast
    // to int.
    if (!(val >= 0 && val < 2))
      throw new MarshallTypeError("M_CreateClientVer must be >= 0 and < 2");
  }

  public static final int Zero = 0;
  public static final int One = 1;
  public static final int LIMIT = 2;

  public M_CreateClientVer() { }

  public M_CreateClientVer(UnmarshallContext context)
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

  /**
   * Example: toString(1) gives "One" and toString(5) gives "???". toInt matches names exactly,
   * case included, so "one" gives -1.
   */
  public static String toString(long val) {
    switch((int)val) {
    case Zero:	return "Zero";
    case One:	return "One";
    }
    return "???";
  }

  public static int toInt(String str) {
    if (str.compareTo("Zero") == 0)
      return Zero;
    if (str.compareTo("One") == 0)
      return One;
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
