/*
 * Holds a word of PauseForNotifications reply flags limited to the three low bits 1, 2 and 4,
 * checked in both the numeric and the unmarshalling constructor. marshall writes the checked word
 * back unchanged, and toString and toInt map a single flag to or from its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_PauseForNotifications_Reply_flags
    implements Marshallable {
    public static final int f_RequestedDelayTooShort = (int) 1L;
    public static final int f_RequestedDelayTooLong = (int) 2L;
    public static final int f_AlreadyInProgress = (int) 4L;
    /**
     * FLAGS is 1 | 2 | 4 = 7, the same mask check uses.
     */
    public static final long FLAGS = 7L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // f = 8 gives 8 & ~7 = 8 and throws; f = 5, RequestedDelayTooShort with AlreadyInProgress,
        // gives 0 and passes.
        if (f < 0 || (f & ~0x7) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_PauseForNotifications_Reply_flags contains unrecognized flags");
        }
    }
    public M_Cmd_PauseForNotifications_Reply_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_PauseForNotifications_Reply_flags() {}
    public M_Cmd_PauseForNotifications_Reply_flags(UnmarshallContext uctx)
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
        // Only a word equal to one flag is named; 5 or 0 falls to the default and prints ???.
        switch ((int) val) {
        case (int) 1L:
            return "RequestedDelayTooShort";
        case (int) 2L:
            return "RequestedDelayTooLong";
        case (int) 4L:
            return "AlreadyInProgress";
        default:
            return "???";
        }
    }
    /**
     * Names are compared exactly and case-sensitively, and any other name gives -1.
     */
    public static int toInt(String str) {
        if (str.compareTo("RequestedDelayTooShort") == 0)
            return (int) 1;
        if (str.compareTo("RequestedDelayTooLong") == 0)
            return (int) 2;
        if (str.compareTo("AlreadyInProgress") == 0)
            return (int) 4;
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
    /**
     * Both null hooks always throw NullPointerException and ignore their argument.
     */
    static public void marshallNull(MarshallContext m) throws MarshallTypeError
        { throw new NullPointerException(); }
    static public void printoutNull(PrintoutContext p)
        { throw new NullPointerException(); }
}
