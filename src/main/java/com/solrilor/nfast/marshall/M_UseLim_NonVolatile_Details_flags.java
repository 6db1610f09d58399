/*
 * Wraps the flags word of non-volatile use-limit details, for which no flag bits are defined.
 * FLAGS and PRESENT are both zero, so both checking constructors accept only 0, and the name
 * lookups have nothing to map.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_NonVolatile_Details_flags implements Marshallable
{
    public static final long FLAGS = 0L;

    public static final long PRESENT = 0L;

    long value;

    private static void check(long f)
      throws MarshallTypeError
    {
      // ~0 is -1, so any nonzero f, including 1, fails and only 0 is stored.
      if (f < 0 || (f & ~FLAGS) !=0)
        throw new MarshallTypeError("M_UseLim_NonVolatile_Details_flags contains unrecognized flags");
    }

    public M_UseLim_NonVolatile_Details_flags(long f)
      throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_UseLim_NonVolatile_Details_flags()
    {
    }

    public M_UseLim_NonVolatile_Details_flags(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        // Writes value without rerunning check; the no-argument constructor leaves it at 0.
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
        // With no cases, every value, 0 included, prints ???.
        switch ((int)val) {
        default: return "???";
        }
    }

    public static int toInt(String str)
    {
        // No names exist, so every string maps to -1.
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
