/*
 * Carries a reply flags word whose one named bit is f_Failed (0x1); any other bit is rejected on
 * the constructors that take a value. The word arrives from a caller or an UnmarshallContext, is
 * checked and kept in value, and leaves as a raw word through marshall or as a name through
 * printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_TraceSEEWorld_Reply_flags implements
        Marshallable {

    public static final int f_Failed = 0x00000001;
    public static final long FLAGS = 0x00000001;

    /* places >= 16, reserved: */
    public static final long RESERVED = 0xffff0000L;

    /* tautologously present: */
    public static final long PRESENT = 0;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // The test passes for 0 and 1 only; 3 fails since 3 & ~1 leaves 2, and any negative value
        // fails before the mask is applied.
        if (flags >= 0L && ((flags & ~0x00000001)) == 0L)
            return;
        throw new MarshallTypeError(
                "M_Cmd_TraceSEEWorld_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_TraceSEEWorld_Reply_flags(long flags)
            throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_TraceSEEWorld_Reply_flags() {
    } /*
       * leaves value at its default
       */

    public M_Cmd_TraceSEEWorld_Reply_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // pullWord runs first, so a word that check refuses has already been consumed.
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
        // Only the exact value 1 gets the name "Failed"; 0 prints "???".
        switch ((int) val) {
            case f_Failed:
                return "Failed";
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // Exact, case-sensitive comparison; null throws NullPointerException, and any other name
        // gives -1.
        if (name.compareTo("Failed") == 0)
            return f_Failed;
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
        // Always throws NullPointerException, so a null of this type cannot be marshalled.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
