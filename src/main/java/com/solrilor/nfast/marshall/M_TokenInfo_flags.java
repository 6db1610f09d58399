/*
 * Wraps one flags word with its check, name lookup and stream conversion. The long constructor and
 * the stream constructor both run check before storing. The no-argument constructor leaves value
 * at zero, and marshall writes value without checking it again.
 */
package com.solrilor.nfast.marshall;

public class M_TokenInfo_flags implements Marshallable
{
    public static final int f_RequiresPIN = 1;

    public static final int f_NewFormat = 65536;

    public static final long FLAGS = 65537L;

    public static final long RESERVED = 4294901760L;

    public static final long PRESENT = 0L;

    long value;

    private static void check(long f)
      throws MarshallTypeError
    {
      // Only the bits in FLAGS, 1 and 65536, may be set: 65537 passes, while 131072 or -1 throws.
      if (f < 0 || (f & ~FLAGS) !=0)
        throw new MarshallTypeError("M_TokenInfo_flags contains unrecognized flags");
    }

    public M_TokenInfo_flags(long f)
      throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_TokenInfo_flags()
    {
    }

    public M_TokenInfo_flags(UnmarshallContext uctx)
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
        // Only a single flag maps to a name. 65537, both flags together, falls to the default and
        // prints ???.
        switch ((int)val) {
        case f_RequiresPIN: return "RequiresPIN";
        case f_NewFormat: return "NewFormat";
        default: return "???";
        }
    }

    public static int toInt(String str)
    {
        // Reverse of toString; compareTo is case-sensitive, so any other string, including a
        // differently cased name, gives -1.
        if (str.compareTo("RequiresPIN")==0) return f_RequiresPIN;
        if (str.compareTo("NewFormat")==0) return f_NewFormat;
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
