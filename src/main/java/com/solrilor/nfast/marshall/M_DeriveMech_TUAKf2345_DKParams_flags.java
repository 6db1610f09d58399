package com.solrilor.nfast.marshall;

/**
 * <em>BITWISE</em> flags for TUAKf2345 derive parameters
 * <p>
 * A "BITWISE" type is used to represent a bit-mask for individual flags
 * within a given word, rather than one of a set of possible values.
 * <p>
 * FLAGS, RESERVED and PRESENT represent the set of all defined flags,
 * the set of all reserved flags and the set of present flags respectively.
 */

public class M_DeriveMech_TUAKf2345_DKParams_flags
  implements Marshallable
{
  /**
   * FLAGS is zero, so no bit is defined and check accepts only a value of zero.
   */
  public static final long FLAGS =
    0L;

  /**
   * RESERVED covers the upper sixteen bits of a 32-bit word; check rejects these bits along with
   * every other nonzero bit.
   */
  public static final long RESERVED =
    4294901760L;

  public static final long PRESENT =
    0L;

  private static void check(long f) throws MarshallTypeError
  {
    // A negative value is rejected first, so a long with its sign bit set is never stored or sent
    // on as a word.
    if (f < 0 || (f & ~FLAGS) != 0) throw new
      MarshallTypeError("M_DeriveMech_TUAKf2345_DKParams_flags contains unrecognized flags");
  }

  public M_DeriveMech_TUAKf2345_DKParams_flags(long f)
    throws MarshallTypeError
  {
    check(f);
    value = f;
  }

  public M_DeriveMech_TUAKf2345_DKParams_flags() { }
  public M_DeriveMech_TUAKf2345_DKParams_flags(UnmarshallContext uctx) throws
    UnmarshallNoDataLeft,MarshallTypeError
  {
    // A nonzero word read from the stream raises MarshallTypeError before value is set.
    long f = uctx.pullWord();
    check(f);
    value = f;
  }

  public void marshall(MarshallContext mctx) throws MarshallTypeError
  {
    mctx.stuffWord(value);
  }

  public void printout(PrintoutContext pctx)
  {
    pctx.println(toString(value));
  }

  public static String toString(long val)
  {
    // No case is defined, so every value, zero included, prints as "???".
    switch((int) val) {
    default:
      return "???";
    }
  }

  public static int toInt(String str)
  {
    return -1;
  }

  public boolean equals(Object o)
  {
    return MarshallContext.equals(this,o);
  }

  public int hashCode()
  {
    return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
    return MarshallContext.clone(this);
  }

  long value;

  public static void marshallNull(MarshallContext m) throws
    MarshallTypeError
  { throw new NullPointerException(); }
  public static void printoutNull(PrintoutContext pctx)
  { throw new NullPointerException(); }
}
