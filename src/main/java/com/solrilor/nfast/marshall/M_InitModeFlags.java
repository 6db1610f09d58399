/*
 * Wraps an init-mode flag word whose only permitted bits are 0 and 1. The word is checked when
 * built from a long and when read from an UnmarshallContext. toString and toInt convert between
 * single flag constants and their names.
 */
package com.solrilor.nfast.marshall;

public class M_InitModeFlags implements Marshallable {
  private static void check(long f) throws MarshallTypeError {
    // Rejects a negative value or any bit other than the two low bits; for example, 3 passes and 4
    // throws.
    if (f < 0 || (f & ~((long) 3)) != 0)
      throw new MarshallTypeError("M_InitModeFlags contains unrecognized flags");
  }
  public M_InitModeFlags(long f) throws MarshallTypeError {
    check(f);
    value = f;
  }
  /**
   * Leaves value at 0 without calling check.
   */
  public M_InitModeFlags() {
  }
  public M_InitModeFlags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
    long f;
    f = uctx.pullWord();
    check(f);
    value = f;
  }
  /**
   * Writes the stored word with no further check, relying on the constructors.
   */
  public void marshall(MarshallContext mctx) throws MarshallTypeError {
    mctx.stuffWord(value);
  }
  public void printout(PrintoutContext pctx) {
    pctx.println(toString(value));
  }
  public final static int f_AuditLogging = 1;
  public final static int f_UseFIPSApprovedInternalMechanisms = 2;
  public final static long FLAGS = 3;
  public final static long RESERVED = 4294901760L;
  public final static long PRESENT = 0;
  public static String toString(long val) {
    // Returns a name only when val equals one flag constant exactly; any other value yields "???".
    switch ((int) val) {
      case f_AuditLogging:
        return "AuditLogging";
      case f_UseFIPSApprovedInternalMechanisms:
        return "UseFIPSApprovedInternalMechanisms";
      default:
        return "???";
    }
  }
  /**
   * Matching is exact and case-sensitive, and an unknown name returns -1.
   */
  public static int toInt(String str) {
    if (str.compareTo("AuditLogging") == 0) {
      return f_AuditLogging;
    }
    if (str.compareTo("UseFIPSApprovedInternalMechanisms") == 0) {
      return f_UseFIPSApprovedInternalMechanisms;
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
