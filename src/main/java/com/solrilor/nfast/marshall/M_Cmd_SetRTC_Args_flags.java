/*
 * Wraps one flags word whose only named bit is f_adjust (0x1), and refuses any other bit whenever
 * a value is supplied. A value comes from a caller or from an UnmarshallContext, passes check, is
 * stored in value, and leaves either as a word through marshall or as a name through printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SetRTC_Args_flags implements
        Marshallable {

    public static final int f_adjust = 0x00000001;
    public static final long FLAGS = 0x00000001;

    /* tautologously present: */
    public static final long PRESENT = 0;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // Accepts only non-negative values with no bit outside 0x1; for example 1 passes, but 3
        // fails because 3 & ~1 leaves 2.
        if (flags >= 0L && ((flags & ~0x00000001)) == 0L)
            return;
        throw new MarshallTypeError("M_Cmd_SetRTC_Args_flags contains unrecognized flags");
    }

    public M_Cmd_SetRTC_Args_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_SetRTC_Args_flags() {
    } /* leaves value at its default */

    public M_Cmd_SetRTC_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft,
            MarshallTypeError {
        // The word is pulled before it is checked, so a rejected word has already been consumed
        // from the input.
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
        // Matches the whole value rather than single bits, so 0 also prints as "???".
        switch ((int) val) {
            case f_adjust:
                return "adjust";
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // A null name throws NullPointerException from compareTo, and an unknown name gives -1.
        if (name.compareTo("adjust") == 0)
            return f_adjust;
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
        // Always throws NullPointerException, so a null of this type can never be written.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
