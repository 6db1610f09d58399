/*
 * Wraps a channel type code, with named constants and conversions between codes and their names.
 * The stream constructor reads one word and validates it through the same check as the long
 * constructor, and marshall writes the stored value back as a single word.
 */
package com.solrilor.nfast.marshall;

/**
 * Holds a value 0 to 2, checked by every constructor except the no-argument one, which leaves 0.
 */
public class M_ChannelType implements Marshallable {
  public M_ChannelType(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  /**
   * For example, 3 (LIMIT) is rejected and 2 (DriverDirect) is accepted.
   */
  private static void check(long val)
   throws MarshallTypeError {
    if (!(val >= 0 && val < 3))
      throw new MarshallTypeError("M_ChannelType must be >= 0 and < 3");
  }

  public static final int Any = 0;
  public static final int Simple = 1;
  public static final int DriverDirect = 2;
  /**
   * LIMIT is one past the highest valid code, which is the exclusive bound used by check.
   */
  public static final int LIMIT = 3;

  public M_ChannelType() { }

  public M_ChannelType(UnmarshallContext context)
   throws UnmarshallNoDataLeft, MarshallTypeError {
    this(context.pullWord());
  }


  /**
   * Stored as int; check has already bounded it to 0 to 2.
   */
  int value;

  public void marshall(final MarshallContext context) throws MarshallTypeError {
    context.stuffWord(value);
  }

  public void printout(final PrintoutContext context) {
    context.println(toString(value));
  }

  /**
   * Values other than Any, Simple and DriverDirect, including LIMIT, give "???".
   */
  public static String toString(long val) {
    switch((int)val) {
    case Any:	return "Any";
    case Simple:	return "Simple";
    case DriverDirect:	return "DriverDirect";
    }
    return "???";
  }

  /**
   * Names must match exactly, case included. Any other string gives -1, and a null string throws
   * NullPointerException.
   */
  public static int toInt(String str) {
    if (str.compareTo("Any") == 0)
      return Any;
    if (str.compareTo("Simple") == 0)
      return Simple;
    if (str.compareTo("DriverDirect") == 0)
      return DriverDirect;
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
