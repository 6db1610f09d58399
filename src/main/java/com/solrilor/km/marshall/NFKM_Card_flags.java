/*
 * Wraps the card flag word, whose only known bit is RecoverablePIN (value 1). Values from a long
 * or from an UnmarshallContext go through check, so only 0 or 1 can be stored, and marshall writes
 * the value unchanged because PRESENT is 0.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

@SuppressWarnings("all")

/** Card flags See also {@link NFKM_CardSet_flags} */
public class NFKM_Card_flags implements Marshallable
{
    public static final int f_RecoverablePIN     = ((int) (1L << (int) 0));

    /** Bitmask of the flags known to the marshaller */
    public static final long FLAGS      = (long)
        (f_RecoverablePIN);
    public static final long RESERVED   = 0xFFFFFFFFL;
    /** Bitmask of the flags always set on marshall */
    public static final long PRESENT    = (long) 0;

    private static void check(long flags) throws MarshallTypeError
    {
        // Any bit other than bit 0, or a negative value, throws; for example 2 is rejected.
        if (flags < 0 || (flags & ~FLAGS) != 0)
            throw new MarshallTypeError("NFKM_Card_flags contains unrecognized flags");
    }

    long value;

    public NFKM_Card_flags(long flags) throws MarshallTypeError
    { check(flags); this.value = flags; }

    /**
     * value starts at 0, with no flag set.
     */
    public NFKM_Card_flags() {}

    public NFKM_Card_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long val = uctx.pullWord();
        // Validation runs before assignment, so a rejected wire word leaves no partly built
        // object.
        check(val);
        this.value = val;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        mctx.stuffWord(this.value | PRESENT);
    }

    public void printout(PrintoutContext pctx)
    { pctx.println(toString(this.value)); }

    public static String toString(long val)
    {
        // Only 1 has a name; 0 prints "???".
        switch ((int) val) {
        case 1<<0: return "RecoverablePIN";
        default: return "???";
        }
    }

    public static int toInt(String name)
    {
        // Case-sensitive; anything else, including "recoverablePIN", gives -1.
        if (name.compareTo("RecoverablePIN") == 0) return 1<<0;
        return -1;
    }

    public boolean equals(Object obj)
    { return MarshallContext.equals(this,obj); }

    public int hashCode()
    { return MarshallContext.hashCode(this); }

    public Object clone()
    { return MarshallContext.clone(this); }

    /**
     * Null cannot be marshalled or printed; both methods always throw NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    { throw new NullPointerException(); }

    public static void printoutNull(PrintoutContext pctx)
    { throw new NullPointerException(); }
}
