/*
 * Holds one physical token type code. The code is range-checked on construction and on
 * unmarshalling and is written as a single word; toString and toInt convert between codes and
 * names.
 */
package com.solrilor.nfast.marshall;

public class M_PhysTokenType implements Marshallable
{
    /**
     * LIMIT is one past the last valid code, and check rejects it.
     */
    public static final int
            Invalid =  0,
            ISO7816 =  1,
            LIMIT =    2;

    int value;

    private static void check(long e) throws MarshallTypeError
    {
        // Only 0 and 1 are accepted; for example, 2 (LIMIT) or -1 throws MarshallTypeError.
        if (e < 0 || e >= 2)
            throw new MarshallTypeError("M_PhysTokenType must be >= 0 and < 2");
    }

    public M_PhysTokenType(long e) throws MarshallTypeError
        { check(e); value = (int)e; }

    /**
     * No check runs here; value starts at 0, which is Invalid.
     */
    public M_PhysTokenType() {}

    public M_PhysTokenType(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long e = uctx.pullWord();
        check(e);
        value = (int)e;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
        { mctx.stuffWord(value); }

    public void printout(PrintoutContext pctx)
        { pctx.println( toString(value) ); }

    public static String
    toString(long val)
    {
        // Any code other than 0 or 1 yields "???". toInt below is the reverse mapping and returns
        // -1 for an unknown name.
        switch ((int)val)
        {
    case Invalid:       return "Invalid";
    case ISO7816:       return "ISO7816";
        }
        return "???";
    }

    public static int
    toInt(String str)
    {
        if (str.compareTo("Invalid") == 0)
            return (int) Invalid;
        if (str.compareTo("ISO7816") == 0)
            return (int) ISO7816;
        return -1;
    }


  public static void marshallNull(MarshallContext m) throws MarshallTypeError
  {
      throw new NullPointerException();
  }

  public static void printoutNull(PrintoutContext p)
  {
      throw new NullPointerException();
  }

  public boolean equals(Object obj)
  {
      return MarshallContext.equals(this, obj);
  }

  public int hashCode()
  {
      return MarshallContext.hashCode(this);
  }

  public Object clone()
  {
      return MarshallContext.clone(this);
  }

}
