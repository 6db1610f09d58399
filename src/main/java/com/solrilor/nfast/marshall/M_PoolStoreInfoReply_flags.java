/*
 * Holds a flags word for which no flag bits are defined. FLAGS is 0, so check accepts only the
 * value 0, and the name conversions have nothing to map.
 */
package com.solrilor.nfast.marshall;

public class M_PoolStoreInfoReply_flags implements Marshallable
{
    public static final long 
        FLAGS =              0x0L,
        RESERVED =           0xffff0000L,
        PRESENT =            0x0L;

    long value;

    private static void
    check(long f) throws MarshallTypeError
    {
        // With FLAGS at 0, ~FLAGS keeps every bit. Any nonzero value therefore throws
        // MarshallTypeError, including a RESERVED bit such as 0x10000.
        if (f < 0 || ( f & ~(FLAGS) ) != 0)
            throw new MarshallTypeError("M_PoolStoreInfoReply_flags contains unrecognized flags");
    }

    public M_PoolStoreInfoReply_flags(long f) throws MarshallTypeError
        { check(f); value = f; }
    /**
     * Leaves value at 0, the one value that check accepts.
     */
    public M_PoolStoreInfoReply_flags() {}
    public M_PoolStoreInfoReply_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
        { mctx.stuffWord(value); }

    public void printout(PrintoutContext pctx)
        { pctx.println( toString(value) ); }

    public static String
    toString(long val)
    {
        // The switch has no cases, so every value, including the only valid one, 0, prints as
        // "???".
        switch ((int)val)
        {
        }
        return "???";
    }

    public static int
    toInt(String str)
    {
        // No names are defined, so every string gives -1.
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
