/*
 * A request-kind code is stored as an int only after check confirms it lies in 0 to 4, whether it
 * comes from a long or from a word pulled off an UnmarshallContext. marshall writes it back as one
 * word, and printout prints its name via toString. The constants 2 to 4 serve as switch labels in
 * toString and as results of toInt, which map between those codes and their names in both
 * directions.
 */
package com.solrilor.nfast.marshall;

/**
 * Kind of GetPoolInfo request; 0 and 1 have no name here and print as "???".
 */
public class M_PoolInfo implements Marshallable {
  public M_PoolInfo(long val)
   throws MarshallTypeError {
    check(val);
    value = (int) val;
  }

  private static void check(long val)
   throws MarshallTypeError {
    if (!(val >= 0 && val < 5))
      throw new MarshallTypeError("M_PoolInfo must be >= 0 and < 5");
  }

  public static final int ClientInfo = 2;
  public static final int ModuleInfo = 3;
  public static final int KeyInfo = 4;
  public static final int LIMIT = 5;

  public M_PoolInfo() { }

  public M_PoolInfo(UnmarshallContext context)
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
    // For example, toString(3) gives "ModuleInfo", while toString(0) matches no case and falls
    // through to "???".
    switch((int)val) {
    case ClientInfo:	return "ClientInfo";
    case ModuleInfo:	return "ModuleInfo";
    case KeyInfo:	return "KeyInfo";
    }
    return "???";
  }

  public static int toInt(String str) {
    // The match is exact and case-sensitive, so "clientinfo" returns -1, and a null str throws
    // NullPointerException.
    if (str.compareTo("ClientInfo") == 0)
      return ClientInfo;
    if (str.compareTo("ModuleInfo") == 0)
      return ModuleInfo;
    if (str.compareTo("KeyInfo") == 0)
      return KeyInfo;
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
