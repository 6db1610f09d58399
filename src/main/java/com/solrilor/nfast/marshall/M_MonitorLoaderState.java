/*
 * Stores a loader state code as an int that construction keeps between 0 and LIMIT - 1. Both the
 * long constructor and the constructor that pulls a word from an UnmarshallContext pass through
 * check before narrowing. marshall writes the int back as a single word, and printout prints
 * whatever toString returns. The default constructor's 0 is a valid state.
 */
package com.solrilor.nfast.marshall;

/**
 * Monitor loader state, 0 to 3; no value is named, so toString gives "???".
 */
public class M_MonitorLoaderState implements Marshallable {
  public M_MonitorLoaderState(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  private static void check(long val)
   throws MarshallTypeError {
    // Rejects, for example, 4 or -1. Testing the long before the cast means 4294967297 is refused
    // rather than becoming 1.
    if (!(val >= 0 && val < 4))
      throw new MarshallTypeError("M_MonitorLoaderState must be >= 0 and < 4");
  }

  public static final int LIMIT = 4;

  public M_MonitorLoaderState() { }

  public M_MonitorLoaderState(UnmarshallContext context)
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
