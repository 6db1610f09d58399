/*
 * Holds a flags word for which no bits are named, so 0 is the only value that check lets through.
 * A value from a caller or from an UnmarshallContext is checked, stored in value, written back
 * with stuffWord, and printed through toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SetSEEMachine_Args_flags implements
        Marshallable {

    public static final long FLAGS = 0x0;

    /* places >= 16, reserved: */
    public static final long RESERVED = 0xffff0000L;

    /* tautologously present: */
    public static final long PRESENT = 0;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // ~0x0 has every bit set, so any set bit fails: 0 passes, while 1 or 0x10000 raises
        // MarshallTypeError, and a negative value fails the first test.
        if (flags >= 0L && ((flags & ~0x0)) == 0L)
            return;
        throw new MarshallTypeError(
                "M_Cmd_SetSEEMachine_Args_flags contains unrecognized flags");
    }

    public M_Cmd_SetSEEMachine_Args_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_SetSEEMachine_Args_flags() {
    } /*
       * leaves value at its default
       */

    public M_Cmd_SetSEEMachine_Args_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        long flags = uctx.pullWord();
        // pullWord runs before check, so the word is read even when it is rejected.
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
        // There are no named cases, so every value, including the valid 0, prints as "???".
        switch ((int) val) {
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // No name maps to a flag, so this returns -1 for any input, including null, because name
        // is never touched.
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

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
