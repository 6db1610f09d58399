/*
 * Holds a set of card-set flag bits as one marshalled word. Values from a long or from an
 * UnmarshallContext pass through check, which allows only bits in FLAGS, and marshall writes the
 * value back ORed with PRESENT. toString and toInt translate single flags to and from their names.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

@SuppressWarnings("all")

/** Card Set flags */
public class NFKM_CardSet_flags implements Marshallable
{
    /**
     * Each flag is one bit (1, 2, 4, 8, 16), so FLAGS works out to 31 (0x1F).
     */
    public static final int f_Persistent         = ((int) (1L << (int) 0));
    public static final int f_NotPersistent      = ((int) (1L << (int) 1));
    public static final int f_PINRecoveryRequired     = ((int) (1L << (int) 2));
    public static final int f_PINRecoveryForbidden    = ((int) (1L << (int) 3));
    public static final int f_RemoteEnabled      = ((int) (1L << (int) 4));

    /** Bitmask of the flags known to the marshaller */
    public static final long FLAGS      = (long)
        (f_Persistent | f_NotPersistent |
         f_PINRecoveryRequired | f_PINRecoveryForbidden | f_RemoteEnabled);
    public static final long RESERVED   = 0xFFFFFFFFL;
    /** Bitmask of the flags always set on marshall */
    public static final long PRESENT    = (long) 0;

    private static void check(long flags) throws MarshallTypeError
    {
        // For example, 5 (Persistent plus PINRecoveryRequired) passes, while 32 or any negative
        // value throws. Bits are tested one by one, so Persistent and NotPersistent together (3)
        // are also accepted.
        if (flags < 0 || (flags & ~FLAGS) != 0)
            throw new MarshallTypeError("NFKM_CardSet_flags contains unrecognized flags");
    }

    long value;

    public NFKM_CardSet_flags(long flags) throws MarshallTypeError
    { check(flags); this.value = flags; }

    /**
     * value starts at 0, meaning no flags set.
     */
    public NFKM_CardSet_flags() {}

    public NFKM_CardSet_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long val = uctx.pullWord();
        check(val);
        this.value = val;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        // PRESENT is 0, so the word written equals value.
        mctx.stuffWord(this.value | PRESENT);
    }

    public void printout(PrintoutContext pctx)
    { pctx.println(toString(this.value)); }

    public static String toString(long val)
    {
        // Only a single-bit value has a name: 0 or a combination such as 3 prints "???", so
        // printout shows "???" for any multi-flag set.
        switch ((int) val) {
        case 1<<0: return "Persistent";
        case 1<<1: return "NotPersistent";
        case 1<<2: return "PINRecoveryRequired";
        case 1<<3: return "PINRecoveryForbidden";
        case 1<<4: return "RemoteEnabled";
        default: return "???";
        }
    }

    /**
     * Returns the bit for one exact, case-sensitive name, or -1 if unknown. If that -1 is ORed
     * into a mask, it sets every bit, and check then rejects the result.
     */
    public static int toInt(String name)
    {
        if (name.compareTo("Persistent") == 0) return 1<<0;
        if (name.compareTo("NotPersistent") == 0) return 1<<1;
        if (name.compareTo("PINRecoveryRequired") == 0) return 1<<2;
        if (name.compareTo("PINRecoveryForbidden") == 0) return 1<<3;
        if (name.compareTo("RemoteEnabled") == 0) return 1<<4;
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
