/*
 * Holds an argument flags word with two named bits, f_ListWorking (0x1) and f_ListNonworking
 * (0x2), and rejects any other bit on the constructors that take a value. A word from a caller or
 * an UnmarshallContext passes check into value. It then leaves as a raw word through marshall or
 * as a name through printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_UpdateMergedKey_Args_flags implements
        Marshallable {

    public static final int f_ListWorking = 0x00000001;
    public static final int f_ListNonworking = 0x00000002;
    public static final long FLAGS = 0x00000003;

    /* tautologously present: */
    public static final long PRESENT = 0;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // 0 to 3 pass, so both bits may be set together; 4 fails because 4 & ~3 is 4, and any
        // negative value fails the sign test.
        if (flags >= 0L && ((flags & ~0x00000003)) == 0L)
            return;
        throw new MarshallTypeError(
                "M_Cmd_UpdateMergedKey_Args_flags contains unrecognized flags");
    }

    public M_Cmd_UpdateMergedKey_Args_flags(long flags)
            throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_UpdateMergedKey_Args_flags() {
    } /* leaves value at its default */

    public M_Cmd_UpdateMergedKey_Args_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // pullWord consumes the word before check, so input moves on even when this throws.
        long flags = uctx.pullWord();
        check(flags);
        value = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // Names only single-bit values; 3, with both list bits set, prints "???", and so does 0.
        switch ((int) val) {
            case f_ListWorking:
                return "ListWorking";
            case f_ListNonworking:
                return "ListNonworking";
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // Each name is matched exactly through compareTo; null throws NullPointerException, and an
        // unmatched name returns -1.
        if (name.compareTo("ListWorking") == 0)
            return f_ListWorking;
        if (name.compareTo("ListNonworking") == 0)
            return f_ListNonworking;
        return -1;
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m)
            throws MarshallTypeError {
        // Always throws NullPointerException, so a null of this type is never marshalled.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
