/*
 * Carries a three-bit flag word that is marshalled as one word. The long and UnmarshallContext
 * constructors validate through check before storing, marshall writes the value ORed with PRESENT,
 * and toString and toInt map single bits to names and back.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

@SuppressWarnings("all")

/** Flags for the NFKM_InitModuleParams structure */
public class NFKM_InitModuleParams_f implements Marshallable
{
    /**
     * Bits 1, 2 and 4 give FLAGS = 7.
     */
    public static final int f_ShareTarget        = ((int) (1L << (int) 0));
    public static final int f_StrictKeyAgreement = ((int) (1L << (int) 1));
    public static final int f_LooseKeyAgreement  = ((int) (1L << (int) 2));

    /** Bitmask of the flags known to the marshaller */
    public static final long FLAGS      = (long)
        (f_ShareTarget | f_StrictKeyAgreement | f_LooseKeyAgreement);
    /** Bitmask of the flags always set on marshall */
    public static final long PRESENT    = (long) 0;

    private static void check(long flags) throws MarshallTypeError
    {
        // Bits are tested separately, so StrictKeyAgreement and LooseKeyAgreement together (6) are
        // accepted, while 8 or any negative value throws.
        if (flags < 0 || (flags & ~FLAGS) != 0)
            throw new MarshallTypeError("NFKM_InitModuleParams_f contains unrecognized flags");
    }

    long value;

    public NFKM_InitModuleParams_f(long flags) throws MarshallTypeError
    { check(flags); this.value = flags; }

    public NFKM_InitModuleParams_f() {}

    public NFKM_InitModuleParams_f(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // One word is pulled, checked, then stored, so a bad wire value throws before assignment.
        long val = uctx.pullWord();
        check(val);
        this.value = val;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        // PRESENT is 0, so value goes out unchanged.
        mctx.stuffWord(this.value | PRESENT);
    }

    public void printout(PrintoutContext pctx)
    { pctx.println(toString(this.value)); }

    public static String toString(long val)
    {
        // Only single-bit values are named: 0 or a combination such as 6 prints "???".
        switch ((int) val) {
        case 1<<0: return "ShareTarget";
        case 1<<1: return "StrictKeyAgreement";
        case 1<<2: return "LooseKeyAgreement";
        default: return "???";
        }
    }

    public static int toInt(String name)
    {
        // Names must match exactly and case-sensitively; an unknown name returns -1.
        if (name.compareTo("ShareTarget") == 0) return 1<<0;
        if (name.compareTo("StrictKeyAgreement") == 0) return 1<<1;
        if (name.compareTo("LooseKeyAgreement") == 0) return 1<<2;
        return -1;
    }

    public boolean equals(Object obj)
    { return MarshallContext.equals(this,obj); }

    public int hashCode()
    { return MarshallContext.hashCode(this); }

    public Object clone()
    { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    { throw new NullPointerException(); }

    public static void printoutNull(PrintoutContext pctx)
    { throw new NullPointerException(); }
}
