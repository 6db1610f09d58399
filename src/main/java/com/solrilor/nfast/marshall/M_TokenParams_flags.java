/*
 * Wraps one flags word whose three named bits are 1, 2 and 4, with a range check, name lookup and
 * stream conversion. The numeric and stream constructors validate before storing. marshall writes
 * the stored value as a word without re-checking, and the no-argument constructor leaves it at
 * zero.
 */
package com.solrilor.nfast.marshall;

public class M_TokenParams_flags implements Marshallable
{
    public static final int f_AllTokensRemovable = 1;

    public static final int f_AllButOneRemovable = 2;

    public static final int f_AllowSoftSlots = 4;

    /**
     * FLAGS is 1|2|4, the union of the three named bits.
     */
    public static final long FLAGS = 7L;

    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0L;

    long value;

    private static void check(long f)
      throws MarshallTypeError
    {
      // Anything outside FLAGS fails: 7 passes, while 8 or any negative value throws.
      if (f < 0 || (f & ~FLAGS) !=0)
        throw new MarshallTypeError("M_TokenParams_flags contains unrecognized flags");
    }

    public M_TokenParams_flags(long f)
      throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_TokenParams_flags()
    {
    }

    public M_TokenParams_flags(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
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
        // Combined values such as 3 match no case and print ???; the int cast also drops every bit
        // above 31.
        switch ((int)val) {
        case f_AllTokensRemovable: return "AllTokensRemovable";
        case f_AllButOneRemovable: return "AllButOneRemovable";
        case f_AllowSoftSlots: return "AllowSoftSlots";
        default: return "???";
        }
    }

    public static int toInt(String str)
    {
        // Exact, case-sensitive match; an unknown name returns -1, which is not a single flag.
        if (str.compareTo("AllTokensRemovable")==0) return f_AllTokensRemovable;
        if (str.compareTo("AllButOneRemovable")==0) return f_AllButOneRemovable;
        if (str.compareTo("AllowSoftSlots")==0) return f_AllowSoftSlots;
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
