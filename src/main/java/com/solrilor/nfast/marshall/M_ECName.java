/*
 * Holds an elliptic-curve code as an int that the constructors keep in 0..36. The code travels as
 * a single word through the marshall and unmarshall contexts, toString maps a code to its name and
 * toInt maps a name back to its code. Codes 1 to 20 and 22 to 36 have names, while 0 and 21 pass
 * the range check but have no constant.
 */
package com.solrilor.nfast.marshall;

public class M_ECName
  implements Marshallable
{
  /**
   * LIMIT is one past the highest code, 36, and is the only bound check uses, so adding a curve
   * means raising LIMIT along with adding a constant, a toString case and a toInt branch.
   */
  public static final int
  	  Custom = 1,
  	  NISTP192 = 2,
  	  NISTP224 = 3,
  	  NISTP256 = 4,
  	  NISTP384 = 5,
  	  NISTP521 = 6,
  	  NISTB163 = 7,
  	  NISTB233 = 8,
  	  NISTB283 = 9,
  	  NISTB409 = 10,
  	  NISTB571 = 11,
  	  NISTK163 = 12,
  	  NISTK233 = 13,
  	  NISTK283 = 14,
  	  NISTK409 = 15,
  	  NISTK571 = 16,
  	  ANSIB163v1 = 17,
  	  ANSIB191v1 = 18,
  	  SECP160r1 = 19,
  	  CustomLCF = 20,
  	  SECP256k1 = 22,
  	  BrainpoolP160r1 = 23,
  	  BrainpoolP160t1 = 24,
  	  BrainpoolP192r1 = 25,
  	  BrainpoolP192t1 = 26,
  	  BrainpoolP224r1 = 27,
  	  BrainpoolP224t1 = 28,
  	  BrainpoolP256r1 = 29,
  	  BrainpoolP256t1 = 30,
  	  BrainpoolP320r1 = 31,
  	  BrainpoolP320t1 = 32,
  	  BrainpoolP384r1 = 33,
  	  BrainpoolP384t1 = 34,
  	  BrainpoolP512r1 = 35,
  	  BrainpoolP512t1 = 36,
  LIMIT = 37;

  /**
   * Tests the range but not whether the code has a name; for example, 21 passes and is stored,
   * although toString returns "???" for it.
   */
  private static void check(long e)
    throws MarshallTypeError
  {
    if (e < 0 || e >= LIMIT)
      throw new
	MarshallTypeError("M_ECName must be >= 0 and < " + LIMIT);
  }

  /**
   * The cast to int keeps every bit, because check has already bounded e below 37.
   */
  public M_ECName(long e) throws MarshallTypeError
  { check(e); value = (int) e; }

  /**
   * Leaves value at 0, a code with no name, so printout on a default instance prints "???".
   */
  public M_ECName() { }

  public M_ECName(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft,MarshallTypeError
  {
    // Checks the word from the stream before storing it, so a code of 37 or more throws
    // MarshallTypeError and no instance is produced.
    long e = uctx.pullWord();
    check(e);
    value = (int) e;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  { mctx.stuffWord(value); }

  public void printout(PrintoutContext pctx)
  { pctx.println(toString(value)); }

  /**
   * Accepts any long, not just stored values, and the cast keeps only the low 32 bits: 4294967298
   * becomes 2 and yields "NISTP192", while 0, 21 and anything from 37 to the int limit give "???".
   */
  public static String toString(long val)
  {
    switch((int) val) {
    case NISTP192:
      return "NISTP192";
    case NISTP224:
      return "NISTP224";
    case NISTP256:
      return "NISTP256";
    case NISTP384:
      return "NISTP384";
    case NISTP521:
      return "NISTP521";
    case NISTB163:
      return "NISTB163";
    case NISTB233:
      return "NISTB233";
    case NISTB283:
      return "NISTB283";
    case NISTB409:
      return "NISTB409";
    case NISTB571:
      return "NISTB571";
    case NISTK163:
      return "NISTK163";
    case NISTK233:
      return "NISTK233";
    case NISTK283:
      return "NISTK283";
    case NISTK409:
      return "NISTK409";
    case NISTK571:
      return "NISTK571";
    case ANSIB163v1:
      return "ANSIB163v1";
    case ANSIB191v1:
      return "ANSIB191v1";
    case SECP160r1:
      return "SECP160r1";
    case Custom:
      return "Custom";
    case CustomLCF:
      return "CustomLCF";
    case SECP256k1:
      return "SECP256k1";
    case BrainpoolP160r1:
      return "BrainpoolP160r1";
    case BrainpoolP160t1:
      return "BrainpoolP160t1";
    case BrainpoolP192r1:
      return "BrainpoolP192r1";
    case BrainpoolP192t1:
      return "BrainpoolP192t1";
    case BrainpoolP224r1:
      return "BrainpoolP224r1";
    case BrainpoolP224t1:
      return "BrainpoolP224t1";
    case BrainpoolP256r1:
      return "BrainpoolP256r1";
    case BrainpoolP256t1:
      return "BrainpoolP256t1";
    case BrainpoolP320r1:
      return "BrainpoolP320r1";
    case BrainpoolP320t1:
      return "BrainpoolP320t1";
    case BrainpoolP384r1:
      return "BrainpoolP384r1";
    case BrainpoolP384t1:
      return "BrainpoolP384t1";
    case BrainpoolP512r1:
      return "BrainpoolP512r1";
    case BrainpoolP512t1:
      return "BrainpoolP512t1";
    default:
      return "???";
    }
  }

  /**
   * Uses compareTo, so matching is exact and case-sensitive: "NISTP256" returns 4, while
   * "nistp256" and any unknown name return -1. Because each name appears once, the order of the
   * tests does not change the result, and a null str throws NullPointerException.
   */
  public static int toInt(String str)
  {
    if (str.compareTo("Custom") == 0)
      return Custom;
    else if (str.compareTo("NISTP192") == 0)
      return NISTP192;
    else if (str.compareTo("NISTP224") == 0)
      return NISTP224;
    else if (str.compareTo("NISTP256") == 0)
      return NISTP256;
    else if (str.compareTo("NISTP384") == 0)
      return NISTP384;
    else if (str.compareTo("NISTP521") == 0)
      return NISTP521;
    else if (str.compareTo("NISTB163") == 0)
      return NISTB163;
    else if (str.compareTo("NISTB233") == 0)
      return NISTB233;
    else if (str.compareTo("NISTB283") == 0)
      return NISTB283;
    else if (str.compareTo("NISTB409") == 0)
      return NISTB409;
    else if (str.compareTo("NISTB571") == 0)
      return NISTB571;
    else if (str.compareTo("NISTK163") == 0)
      return NISTK163;
    else if (str.compareTo("NISTK233") == 0)
      return NISTK233;
    else if (str.compareTo("NISTK283") == 0)
      return NISTK283;
    else if (str.compareTo("NISTK409") == 0)
      return NISTK409;
    else if (str.compareTo("NISTK571") == 0)
      return NISTK571;
    else if (str.compareTo("ANSIB163v1") == 0)
      return ANSIB163v1;
    else if (str.compareTo("ANSIB191v1") == 0)
      return ANSIB191v1;
    else if (str.compareTo("SECP160r1") == 0)
      return SECP160r1;
    else if (str.compareTo("CustomLCF") == 0)
      return CustomLCF;
    else if (str.compareTo("SECP256k1") == 0)
      return SECP256k1;
    else if (str.compareTo("BrainpoolP160r1") == 0)
      return BrainpoolP160r1;
    else if (str.compareTo("BrainpoolP160t1") == 0)
      return BrainpoolP160t1;
    else if (str.compareTo("BrainpoolP192r1") == 0)
      return BrainpoolP192r1;
    else if (str.compareTo("BrainpoolP192t1") == 0)
      return BrainpoolP192t1;
    else if (str.compareTo("BrainpoolP224r1") == 0)
      return BrainpoolP224r1;
    else if (str.compareTo("BrainpoolP224t1") == 0)
      return BrainpoolP224t1;
    else if (str.compareTo("BrainpoolP256r1") == 0)
      return BrainpoolP256r1;
    else if (str.compareTo("BrainpoolP256t1") == 0)
      return BrainpoolP256t1;
    else if (str.compareTo("BrainpoolP320r1") == 0)
      return BrainpoolP320r1;
    else if (str.compareTo("BrainpoolP320t1") == 0)
      return BrainpoolP320t1;
    else if (str.compareTo("BrainpoolP384r1") == 0)
      return BrainpoolP384r1;
    else if (str.compareTo("BrainpoolP384t1") == 0)
      return BrainpoolP384t1;
    else if (str.compareTo("BrainpoolP512r1") == 0)
      return BrainpoolP512r1;
    else if (str.compareTo("BrainpoolP512t1") == 0)
      return BrainpoolP512t1;
    else
      return -1;
  }

  /**
   * Delegates equality, hashing and cloning to MarshallContext, so their behaviour is defined
   * there and not by a comparison written in this class.
   */
  public boolean equals(Object o)
  { return MarshallContext.equals(this,o); }

  public int hashCode()
  { return MarshallContext.hashCode(this); }

  public Object clone()
  { return MarshallContext.clone(this); }

  int value;

  /**
   * Throws NullPointerException instead of writing anything, so a caller that reaches here with a
   * null code produces no output.
   */
  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
