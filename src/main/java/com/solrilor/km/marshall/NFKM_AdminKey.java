/*
 * Maps eleven named codes, 0 to 10, to a single word on the wire. check guards both the numeric
 * constructor and unmarshalling, so any instance built through either holds a code in range.
 * toString and toInt convert between the codes and their names in both directions.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_AdminKey implements Marshallable {


    public final static int NSO = 0;
    public final static int M = 1;
    public final static int RA = 2;
    public final static int P = 3;
    public final static int NV = 4;
    public final static int RTC = 5;
    public final static int FIPS = 6;
    public final static int MC = 7;
    public final static int RE = 8;
    public final static int DSEE = 9;
    public final static int FTO = 10;
    /**
     * LIMIT is one past the last valid code and has no name in toString or toInt.
     */
    public final static int LIMIT = 11;

    /**
     * The no-argument constructor leaves value at 0, which is NSO.
     */
    int value;

    private static void check(long g)
        throws MarshallTypeError
    {
        // The upper bound is the literal 11, equal to LIMIT: 10 is accepted as FTO, and 11 is
        // rejected.
        if ( g < 0 || g >= 11 )
            throw new MarshallTypeError
                ("NFKM_AdminKey must be >= 0 and < 11");
    }


    public NFKM_AdminKey(long g)
        throws MarshallTypeError
    {
        check(g);
        value=(int)g;
    }

    public NFKM_AdminKey() { }

     public NFKM_AdminKey(UnmarshallContext ctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
     {
         long g = ctx.pullWord();
         check(g);
         value=(int)g;
     }

     public void marshall(MarshallContext ctx)
         throws MarshallTypeError
     {
        // The word is written without a call to check, since value is only set by the
        // constructors.
        ctx.stuffWord(value);
     }

     public void printout(PrintoutContext ctx)
     {
        ctx.println(toString(value));
     }

     /**
      * Any code without a case, including LIMIT, gives "???" rather than an exception.
      */
     public static String toString(long g)
     {
        switch((int)g) {
        case NSO: return "NSO";
        case M: return "M";
        case RA: return "RA";
        case P: return "P";
        case NV: return "NV";
        case RTC: return "RTC";
        case FIPS: return "FIPS";
        case MC: return "MC";
        case RE: return "RE";
        case DSEE: return "DSEE";
        case FTO: return "FTO";
        }
        return "???";
     }

     /**
      * Matching is exact and case-sensitive, so "nso" gives -1, as does any unknown name. A null
      * argument throws NullPointerException from compareTo.
      */
     public static int toInt(String g)
     {
        if ( (g.compareTo("NSO")) == 0 ) return 0;
        if ( (g.compareTo("M")) == 0 ) return 1;
        if ( (g.compareTo("RA")) == 0 ) return 2;
        if ( (g.compareTo("P")) == 0 ) return 3;
        if ( (g.compareTo("NV")) == 0 ) return 4;
        if ( (g.compareTo("RTC")) == 0 ) return 5;
        if ( (g.compareTo("FIPS")) == 0 ) return 6;
        if ( (g.compareTo("MC")) == 0 ) return 7;
        if ( (g.compareTo("RE")) == 0 ) return 8;
        if ( (g.compareTo("DSEE")) == 0 ) return 9;
        if ( (g.compareTo("FTO")) == 0 ) return 10;
        return -1;
     }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this, o);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext ctx)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }

}
