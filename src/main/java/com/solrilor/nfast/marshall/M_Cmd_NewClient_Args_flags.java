/*
 * Holds a word of NewClient argument flags with no flags defined. Both the numeric and the
 * unmarshalling constructor pass the word through check, so only 0 is accepted, and marshall
 * writes the stored word back unchanged.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_NewClient_Args_flags
    implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long PRESENT = 0x0L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // ~0x0 is -1, so f & -1 is f; a word of 1 throws, and only 0 passes.
        if (f < 0 || (f & ~0x0) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_NewClient_Args_flags contains unrecognized flags");
        }
    }
    public M_Cmd_NewClient_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_NewClient_Args_flags() {}
    public M_Cmd_NewClient_Args_flags(UnmarshallContext uctx)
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
        // With no cases, every value, 0 included, prints ???.
        switch ((int) val) {
        default:
            return "???";
        }
    }
    /**
     * No names exist, so every string maps to -1.
     */
    public static int toInt(String str) {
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
     * Both null hooks always throw NullPointerException, whatever context is passed.
     */
    static public void marshallNull(MarshallContext m) throws MarshallTypeError
        { throw new NullPointerException(); }
    static public void printoutNull(PrintoutContext p)
        { throw new NullPointerException(); }
}
