/*
 * Holds a device test operation code as an int in 0..LIMIT-1, a range enforced on construction
 * from a long and on reading from a stream. The code travels as one word through the unmarshall
 * and marshall contexts, and toString and toInt convert between the code and its name.
 */
package com.solrilor.nfast.marshall;

/** The enumeration {@link M_DevTestOp} describes a device test operation.
 */
public class M_DevTestOp
  implements Marshallable
{
  public static final int
  	  GetFastRaw = 0,
  	  GetSlowRaw = 1,
  LIMIT = 2;

  /**
   * Tests only the range: for example, 2 equals LIMIT and throws MarshallTypeError, as does any
   * negative value.
   */
  private static void check(long e)
    throws MarshallTypeError
  {
    if (e < 0 || e >= LIMIT)
      throw new
	MarshallTypeError("M_DevTestOp must be >= 0 and < " + LIMIT);
  }

  public M_DevTestOp(long e) throws MarshallTypeError
  { check(e); value = (int) e; }

  /**
   * Leaves value at 0, which is GetFastRaw.
   */
  public M_DevTestOp() { }

  public M_DevTestOp(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft,MarshallTypeError
  {
    long e = uctx.pullWord();
    check(e);
    value = (int) e;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  { mctx.stuffWord(value); }

  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  public static String toString(long val)
  {
    switch((int) val) {
    case GetFastRaw:
      return "GetFastRaw";
    case GetSlowRaw:
      return "GetSlowRaw";
    default:
      return "???";
    }
  }

  /**
   * Matches names exactly and case-sensitively, returns -1 for any other string, and throws
   * NullPointerException if str is null.
   */
  public static int toInt(String str)
  {
    if (str.compareTo("GetFastRaw") == 0)
      return GetFastRaw;
    else if (str.compareTo("GetSlowRaw") == 0)
      return GetSlowRaw;
    else
      return -1;
  }

  public boolean equals(Object o)
  { return MarshallContext.equals(this,o); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }

  int value;

  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
