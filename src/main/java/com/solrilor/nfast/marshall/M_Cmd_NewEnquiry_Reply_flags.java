/*
 * Holds a word of NewEnquiry reply flags, four named bits from 65536 to 524288, and rejects any
 * other bit in both the numeric and the unmarshalling constructor. marshall sends the checked word
 * out unchanged, and toString and toInt translate a single flag to or from its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_NewEnquiry_Reply_flags
    implements Marshallable {
    public static final int f_Failed = (int) 65536L;
    public static final int f_NotPresent = (int) 131072L;
    public static final int f_UnprivOnly = (int) 262144L;
    public static final int f_Offline = (int) 524288L;
    /**
     * FLAGS is 65536 + 131072 + 262144 + 524288 = 983040, or 0xf0000, the mask check uses; all
     * four bits lie inside RESERVED, 0xffff0000.
     */
    public static final long FLAGS = 983040L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // f = 1 gives 1 & ~0xf0000 = 1 and throws; f = 196608, Failed with NotPresent, gives 0 and
        // passes.
        if (f < 0 || (f & ~0xf0000) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_NewEnquiry_Reply_flags contains unrecognized flags");
        }
    }
    public M_Cmd_NewEnquiry_Reply_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_NewEnquiry_Reply_flags() {}
    public M_Cmd_NewEnquiry_Reply_flags(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError {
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
        // Casting to int keeps every allowed bit, but a combined word such as 196608 matches no
        // case and prints ???.
        switch ((int) val) {
        case (int) 65536L:
            return "Failed";
        case (int) 131072L:
            return "NotPresent";
        case (int) 262144L:
            return "UnprivOnly";
        case (int) 524288L:
            return "Offline";
        default:
            return "???";
        }
    }
    /**
     * Each name is compared exactly, so an unknown or differently cased name gives -1.
     */
    public static int toInt(String str) {
        if (str.compareTo("Failed") == 0)
            return (int) 65536;
        if (str.compareTo("NotPresent") == 0)
            return (int) 131072;
        if (str.compareTo("UnprivOnly") == 0)
            return (int) 262144;
        if (str.compareTo("Offline") == 0)
            return (int) 524288;
        return -1;
    }
    public boolean equals(Object obj) {
        return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
       return MarshallContext.clone(this);
    }
    static public void marshallNull(MarshallContext m) throws MarshallTypeError
        { throw new NullPointerException(); }
    static public void printoutNull(PrintoutContext p)
        { throw new NullPointerException(); }
}
