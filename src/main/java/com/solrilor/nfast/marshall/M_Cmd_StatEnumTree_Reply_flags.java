/*
 * Holds a reply flags word with three named bits, f_Privileged (0x1), f_Expensive (0x2) and
 * f_InstanceSubnodes (0x4), and rejects any other bit on the constructors that take a value. A
 * word from a caller or an UnmarshallContext passes check into value. It then goes out as a raw
 * word through marshall or as one name through printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_StatEnumTree_Reply_flags implements
        Marshallable {

    public static final int f_Privileged = 0x00000001;
    public static final int f_Expensive = 0x00000002;
    public static final int f_InstanceSubnodes = 0x00000004;
    public static final long FLAGS = 0x00000007;

    /* places >= 16, reserved: */
    public static final long RESERVED = 0xffff0000L;

    /* tautologously present: */
    public static final long PRESENT = 0;

    long value;

    private static void check(long flags) throws MarshallTypeError {
        // The mask 0x7 matches FLAGS, so any mix of the three bits passes: 5 (Privileged and
        // InstanceSubnodes) is accepted, while 8 fails because 8 & ~7 is 8, and negative values
        // fail the sign test.
        if (flags >= 0L && ((flags & ~0x00000007)) == 0L)
            return;
        throw new MarshallTypeError(
                "M_Cmd_StatEnumTree_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_StatEnumTree_Reply_flags(long flags)
            throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_StatEnumTree_Reply_flags() {
    } /*
       * leaves value at its default
       */

    public M_Cmd_StatEnumTree_Reply_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // pullWord consumes the word before check can reject it.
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
        // Only values with exactly one bit set get a name; 5, 7 and 0 all print "???".
        switch ((int) val) {
            case f_Privileged:
                return "Privileged";
            case f_Expensive:
                return "Expensive";
            case f_InstanceSubnodes:
                return "InstanceSubnodes";
            default:
                return "???";
        }
    }

    public static int toInt(String name) {
        // Each name is compared exactly through compareTo; null throws NullPointerException, and
        // an unknown name gives -1.
        if (name.compareTo("Privileged") == 0)
            return f_Privileged;
        if (name.compareTo("Expensive") == 0)
            return f_Expensive;
        if (name.compareTo("InstanceSubnodes") == 0)
            return f_InstanceSubnodes;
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
        // Always throws NullPointerException, so a null of this type cannot be written.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }

}
