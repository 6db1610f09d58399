/*
 * Holds a seven-bit mask with the same bit names and range as the flags of M_RemoteModule. It is
 * checked on construction from a long or from the context and written unchanged by marshall. The
 * f_ constants name the seven bits, and FLAGS and PRESENT both cover all of them as 0x7f. toString
 * and toInt convert between a single bit value and its name and do not handle combinations.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteModule_flags implements Marshallable {
    private static void check(long f) throws MarshallTypeError {
        if (f < 0) {
            throw new MarshallTypeError("M_RemoteModule_flags contains unrecognized flags");
        }
        // The int mask widens to a long with all bits from 7 up set, so only 0 to 0x7f pass and
        // 0x80 throws.
        if ((f & 0xffffff80) != 0) {
            throw new MarshallTypeError("M_RemoteModule_flags contains unrecognized flags");
        }
    }

    /**
     * Package-private and left 0 by the no-argument constructor; code that assigns it directly
     * skips check, and marshall does not check again.
     */
    long value;
    public static final int f_ma             =    0x00000001;
    public static final int f_addr           =    0x00000002;
    public static final int f_hks            =    0x00000004;
    public static final int f_groups         =    0x00000008;
    public static final int f_agelimit       =    0x00000010;
    public static final int f_datalimit      =    0x00000020;
    public static final int f_warrantroots   =    0x00000040;
    public static final long FLAGS     =    0x0000007f;
    public static final long PRESENT   =    0x0000007f;
    public M_RemoteModule_flags(long f)
        throws MarshallTypeError
    {
        check(f);
        value = f;
    }

    public M_RemoteModule_flags() { }
    public M_RemoteModule_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static String toString(long val) {
        // Casts to int and matches the whole value, so only exact single bits are named: 0x10
        // gives agelimit, while 0x03 or 0 gives ???.
        switch ((int) val) {
            case (int) f_ma: return "ma";
            case (int) f_addr: return "addr";
            case (int) f_hks: return "hks";
            case (int) f_groups: return "groups";
            case (int) f_agelimit: return "agelimit";
            case (int) f_datalimit: return "datalimit";
            case (int) f_warrantroots: return "warrantroots";
            default: return "???";
        }
    }

    /**
     * Compares exactly and case-sensitively, in bit order; for example, datalimit returns 0x20 and
     * Datalimit returns -1.
     */
    public static int toInt(String str) {
        if (str.compareTo("ma") == 0) {
            return (int) f_ma;
        }
        if (str.compareTo("addr") == 0) {
            return (int) f_addr;
        }
        if (str.compareTo("hks") == 0) {
            return (int) f_hks;
        }
        if (str.compareTo("groups") == 0) {
            return (int) f_groups;
        }
        if (str.compareTo("agelimit") == 0) {
            return (int) f_agelimit;
        }
        if (str.compareTo("datalimit") == 0) {
            return (int) f_datalimit;
        }
        if (str.compareTo("warrantroots") == 0) {
            return (int) f_warrantroots;
        }
        return -1;
    }


    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
