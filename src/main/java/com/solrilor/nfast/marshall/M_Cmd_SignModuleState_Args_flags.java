/*
 * Holds a flags word with two named bits, f_challenge (0x1) and f_attribs (0x2), and rejects every
 * other bit on both constructors that take a value. Data moves from a caller or an
 * UnmarshallContext through check into value. It then leaves as a raw word through marshall or as
 * a single name through printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SignModuleState_Args_flags implements
        Marshallable {

    public static final int f_challenge = 0x00000001;
    public static final int f_attribs = 0x00000002;
    public static final long FLAGS = 0x00000003;

    /* places >= 16, reserved: */
    public static final long RESERVED = 0xffff0000L;

    /* tautologously present: */
    public static final long PRESENT = 0x00000003;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // The mask 0x3 equals FLAGS: 3 passes, 4 fails because 4 & ~3 is 4, and any negative value
        // fails.
        if (flags >= 0L && ((flags & ~0x00000003)) == 0L)
            return;
        throw new MarshallTypeError(
                "M_Cmd_SignModuleState_Args_flags contains unrecognized flags");
    }

    public M_Cmd_SignModuleState_Args_flags(long flags)
            throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_SignModuleState_Args_flags() {
    } /*
       * leaves value at its default
       */

    public M_Cmd_SignModuleState_Args_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // The word is read first, so input is consumed even when check then throws.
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
        // Compares the whole value with each single bit, so 3, with both bits set, prints "???",
        // and so does 0.
        switch ((int) val) {
            case f_challenge:
                return "challenge";
            case f_attribs:
                return "attribs";
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // Names match exactly and case-sensitively through compareTo; a null name throws
        // NullPointerException, and an unknown name gives -1.
        if (name.compareTo("challenge") == 0)
            return f_challenge;
        if (name.compareTo("attribs") == 0)
            return f_attribs;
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
