/*
 * Holds a single format code, checked into the range 0 to 2 and written as one word; toString and
 * toInt convert between codes and names.
 */
package com.solrilor.nfast.marshall;

public class M_ProgSigDatFormat implements Marshallable
{
    /**
     * LIMIT is one past the highest code that check accepts.
     */
    public static final int
            Two =      2,
            LIMIT =    3;

    int value;

    private static void check(long e) throws MarshallTypeError
    {
        // Codes 0, 1 and 2 pass; 3 (LIMIT) or -1 throws MarshallTypeError.
        if (e < 0 || e >= 3)
            throw new MarshallTypeError("M_ProgSigDatFormat must be >= 0 and < 3");
    }

    public M_ProgSigDatFormat(long e) throws MarshallTypeError
        { check(e); value = (int)e; }

    /**
     * Leaves value at 0, which passes check but has no name.
     */
    public M_ProgSigDatFormat() {}

    public M_ProgSigDatFormat(UnmarshallContext uctx)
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
        // Only 2 has a name, so 0 and 1 pass check yet print as "???". toInt maps only "Two" and
        // returns -1 for any other string.
        switch ((int)val)
        {
    case Two:          return "Two";
        }
        return "???";
    }

    public static int
    toInt(String str)
    {
        if (str.compareTo("Two") == 0)
            return (int) Two;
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
