/*
 * Wraps a single word that the checked constructors keep between 0 and LIMIT - 1, with equality,
 * hashing and copying going through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * Appliance upgrade state, 0 to 4; no value is named, so toString gives "???".
 */
public class M_UpgradeState implements Marshallable {
  public M_UpgradeState(long val)
   throws MarshallTypeError {
    // The check runs before storing, so 5 or -1 throws and no instance is made; after it passes,
    // the cast to int loses nothing.
    check(val);
    value = (int) val;
  }

  private static void check(long val)
   throws MarshallTypeError {
    if (!(val >= 0 && val < 5))
      throw new MarshallTypeError("M_UpgradeState must be >= 0 and < 5");
  }

  public static final int LIMIT = 5;

  /**
   * Leaves value at 0, which is a valid state, and runs no check.
   */
  public M_UpgradeState() { }

  public M_UpgradeState(UnmarshallContext context)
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
    // Gives -1 for any string, since no names are defined.
    return -1;
  }

  public static void marshallNull(final MarshallContext context) throws MarshallTypeError {
    // A null upgrade state can't be marshalled or printed.
    throw new NullPointerException();
  }

  public static void printoutNull(final PrintoutContext context) {
    throw new NullPointerException();
  }

  public boolean equals(Object other) { return MarshallContext.equals(this, other); }

  public int hashCode() { return MarshallContext.hashCode(this); }

  public Object clone() { return MarshallContext.clone(this); }
}
