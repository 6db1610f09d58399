/*
 * Wraps a ctrl bitmask (Add = 1, LongTerm = 2) as a standalone marshallable value and applies the
 * same 0-to-3 rule as M_FeatureInfo. It is read and written as one bare word with no length
 * prefix. toString and toInt map between single flag values and their names.
 */
package com.solrilor.nfast.marshall;

public class M_FeatureInfo_ctrl
    implements Marshallable
{
    public static final int f_Add = 1;
    public static final int f_LongTerm = 2;

    public static final long FLAGS = 3L;

   public static final long PRESENT = 0L;



    /**
     * Rejects negative values and any bit above bit 1.
     */
    private static void check(long f)
        throws MarshallTypeError
    {
        if(f < 0
           || (f & ~3L) != 0)
            throw new MarshallTypeError("M_FeatureInfo_ctrl contains unrecognized flags");
    }

    public M_FeatureInfo_ctrl(long f)
        throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    /**
     * Package-private; the no-argument constructor leaves it at 0, which is a valid empty flag
     * set.
     */
    long value;

    public M_FeatureInfo_ctrl()
    {
    }

    public M_FeatureInfo_ctrl(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // Writes the stored value without checking it again; check is applied only by the value
        // and unmarshalling constructors.
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.println(toString(value));
    }

    /**
     * Only single flags have names, so a combined value such as 3, or 0, returns "???".
     */
    public static String toString(long val)
    {
        switch((int)val) {
          case 1: return "Add";
          case 2: return "LongTerm";
        default: return "???";
        }
    }

    /**
     * Exact, case-sensitive match; returns -1 for an unknown name and throws NullPointerException
     * if str is null.
     */
    public static int toInt(String str)
    {
        if(str.compareTo("Add")==0) return 1;
        if(str.compareTo("LongTerm")==0) return 2;
        return -1;
    }

    /* ---------- general Object methods ---------- */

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
    static public void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    static public void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
