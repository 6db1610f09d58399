/*
 * Maps the named administration token codes to a single marshalled word and back. Both the long
 * constructor and the UnmarshallContext constructor run check before storing, so a value built
 * that way is 0 to 10. marshall writes that int back as one word, and toString and toInt convert
 * between codes and their names.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

@SuppressWarnings("all")

/** Different tokens used by Administration commands */
public class NFKM_AdminToken implements Marshallable
{
    public static final int NSO  = 0;
    public static final int M    = 1;
    public static final int R    = 2;
    public static final int P    = 3;
    public static final int NV   = 4;
    public static final int RTC  = 5;
    public static final int FIPS = 6;
    public static final int DSEE = 9;
    public static final int FTO  = 10;
    
    /** One more than the largest valid value */
    public static final int LIMIT = 11;

    /**
     * Accepts 0 up to LIMIT-1; codes 7 and 8 pass even though no constant or name exists for them,
     * so toString gives "???" for them.
     */
    private static void check(long val) throws MarshallTypeError
    {
        if (val < (long) 0 || val >= (long) LIMIT)
            throw new MarshallTypeError("NFKM_AdminToken must be >= 0 and < 11");
    }

    int value;

    public NFKM_AdminToken(long val) throws MarshallTypeError
    {
        check(val);
        // The narrowing cast loses nothing because check has already bounded val to below 11.
        this.value = (int) val;
    }

    /**
     * Leaves value at 0, which toString reads as NSO.
     */
    public NFKM_AdminToken() {}

    public NFKM_AdminToken(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // One word is read and validated before assignment, so a bad wire value throws
        // MarshallTypeError and no instance results.
        long val = uctx.pullWord();
        check(val);
        this.value = (int) val;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        mctx.stuffWord((long) this.value);
    }

    public void printout(PrintoutContext pctx)
    { pctx.println(toString(this.value)); }

    public static String toString(long val)
    {
        // Casting to int keeps only the low 32 bits, so a long such as 4294967297 (2^32 + 1)
        // becomes 1 and prints "M".
        switch ((int) val) {
        case 0: return "NSO";
        case 1: return "M";
        case 2: return "R";
        case 3: return "P";
        case 4: return "NV";
        case 5: return "RTC";
        case 6: return "FIPS";
        case 9: return "DSEE";
        case 10: return "FTO";
        default: return "???";
        }
    }

    /**
     * Matching is exact and case-sensitive: an unknown name such as "nso" yields -1, and a null
     * name throws NullPointerException.
     */
    public static int toInt(String name)
    {
        if (name.compareTo("NSO") == 0) return 0;
        if (name.compareTo("M") == 0) return 1;
        if (name.compareTo("R") == 0) return 2;
        if (name.compareTo("P") == 0) return 3;
        if (name.compareTo("NV") == 0) return 4;
        if (name.compareTo("RTC") == 0) return 5;
        if (name.compareTo("FIPS") == 0) return 6;
        if (name.compareTo("DSEE") == 0) return 9;
        if (name.compareTo("FTO") == 0) return 10;
        return -1;
    }

    public boolean equals(Object obj)
    { return MarshallContext.equals(this,obj); }

    public int hashCode()
    { return MarshallContext.hashCode(this); }

    public Object clone()
    { return MarshallContext.clone(this); }

    /**
     * A null token has no wire form, so marshalling or printing null always throws.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    { throw new NullPointerException(); }

    public static void printoutNull(PrintoutContext pctx)
    { throw new NullPointerException(); }
}
