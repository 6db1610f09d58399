/*
 * Holds one use-limit kind as an int and checks that it lies in 0 to LIMIT-1 whenever it is built
 * from a number or from the stream. marshall writes the stored int as a word, and toString and
 * toInt map between the five named kinds and text.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim implements Marshallable
{
  public static final int Global = 1;
  public static final int AuthOld = 2;
  public static final int Time = 3;
  public static final int NonVolatile = 4;
  public static final int Auth = 6;
  public static final int LIMIT = 7;

  int value;

  private static void check(long e)
    throws MarshallTypeError
  {
    // The range is checked on the full long before the int cast, so 2^32+1 throws instead of
    // wrapping to 1. Values 0 and 5 pass, yet they have no constant and print ???.
    if (e < 0 || e >= LIMIT)
      throw new MarshallTypeError("M_UseLim must be >= 0 and < "+LIMIT);
  }

  public M_UseLim(long e)
    throws MarshallTypeError
  {
    check(e);
    value = (int)e;
  }

  public M_UseLim()
  {
  }

  public M_UseLim(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
  {
    long e=uctx.pullWord();
    check(e);
    value = (int)e;
  }

  public void marshall(MarshallContext mctx)
    throws MarshallTypeError
  {
    mctx.stuffWord(value);
  }

  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  { throw new NullPointerException(); }

  public void printout(PrintoutContext pctx)
  {
    pctx.println(toString(value));
  }

  public static String toString(long val)
  {
    switch ((int)val) {
    case Global: return "Global";
    case AuthOld: return "AuthOld";
    case Time: return "Time";
    case NonVolatile: return "NonVolatile";
    case Auth: return "Auth";
    default: return "???";
    }
  }

  public static int toInt(String str)
  {
    // Exact, case-sensitive match; an unknown string returns -1, which check would reject.
    if (str.compareTo("Global") == 0) return Global;
    if (str.compareTo("AuthOld") == 0) return AuthOld;
    if (str.compareTo("Time") == 0) return Time;
    if (str.compareTo("NonVolatile") == 0) return NonVolatile;
    if (str.compareTo("Auth") == 0) return Auth;
    return -1;
  }
  static public void printoutNull(PrintoutContext p)
  { throw new NullPointerException(); }

  public boolean equals(Object obj)
  { return MarshallContext.equals(this, obj) ; };
  public int hashCode()
  { return MarshallContext.hashCode(this) ; };
  public Object clone()
  { return MarshallContext.clone(this) ; };
}
