/*
 * Holds a word of ModuleInfo argument flags for which no flag is defined, so check accepts only 0
 * from either the numeric or the unmarshalling constructor. marshall writes the word unchanged,
 * and toString and toInt have no names to map.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ModuleInfo_Args_flags
    implements Marshallable {
    public static final long FLAGS = 0L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // ~0x0 is -1, so f & -1 is f itself and any nonzero word, such as 1, throws.
        if (f < 0 || (f & ~0x0) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_ModuleInfo_Args_flags contains unrecognized flags");
        }
    }
    public M_Cmd_ModuleInfo_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_ModuleInfo_Args_flags() {}
    public M_Cmd_ModuleInfo_Args_flags(UnmarshallContext uctx)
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
        // With no cases, every value, 0 included, prints as ???.
        switch ((int) val) {
        default:
            return "???";
        }
    }
    /**
     * Every input gives -1, since no name is defined.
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
     * Both null hooks ignore their argument and always throw NullPointerException.
     */
    static public void marshallNull(MarshallContext m) throws MarshallTypeError
        { throw new NullPointerException(); }
    static public void printoutNull(PrintoutContext p)
        { throw new NullPointerException(); }
}
