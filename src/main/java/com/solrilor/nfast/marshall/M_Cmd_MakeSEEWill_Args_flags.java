/*
 * Holds a word of MakeSEEWill flag bits and rejects, in both the numeric and the unmarshalling
 * constructor, any value with a bit outside the three named flags. marshall writes the checked
 * word back as is, and toString and toInt translate a single flag to or from its name.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_MakeSEEWill_Args_flags
    implements Marshallable {
    public static final int f_BecomeIntestate = (int) 1L;
    public static final int f_LongJob = (int) 65536L;
    public static final int f_Resubmit = (int) 131072L;
    /**
     * FLAGS is 1 | 65536 | 131072 = 196609, which is the 0x30001 mask that check uses.
     */
    public static final long FLAGS = 196609L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // f = 2 gives 2 & ~0x30001 = 2 and throws; f = 65537, BecomeIntestate plus LongJob, gives
        // 0 and passes.
        if (f < 0 || (f & ~0x30001) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_MakeSEEWill_Args_flags contains unrecognized flags");
        }
    }
    public M_Cmd_MakeSEEWill_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_MakeSEEWill_Args_flags() {}
    public M_Cmd_MakeSEEWill_Args_flags(UnmarshallContext uctx)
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
        // A combined word such as 65537 matches no case and prints ???.
        switch ((int) val) {
        case (int) 1L:
            return "BecomeIntestate";
        case (int) 65536L:
            return "LongJob";
        case (int) 131072L:
            return "Resubmit";
        default:
            return "???";
        }
    }
    /**
     * Names are compared exactly, so an unknown or differently cased name gives -1.
     */
    public static int toInt(String str) {
        if (str.compareTo("BecomeIntestate") == 0)
            return (int) 1;
        if (str.compareTo("LongJob") == 0)
            return (int) 65536;
        if (str.compareTo("Resubmit") == 0)
            return (int) 131072;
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
