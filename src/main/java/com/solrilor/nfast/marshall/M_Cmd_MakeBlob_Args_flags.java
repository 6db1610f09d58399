/*
 * Holds a word of MakeBlob flag bits and checks it against the known bits 1 and 2 whenever it is
 * built from a number or pulled from an UnmarshallContext, so a checked value never has a bit
 * outside 0x3. marshall writes the word back unchanged, and the static toString and toInt map
 * single flags to and from their names.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_MakeBlob_Args_flags
    implements Marshallable {
    public static final int f_acl = (int) 1L;
    public static final int f_file = (int) 2L;
    public static final long FLAGS = 3L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x3L;
    long value;
    private static void check(long f) throws MarshallTypeError {
        // The int ~0x3 widens to a long with every upper bit set, so f = 4 gives 4 & ~3 = 4 and
        // throws, while f = 3 passes.
        if (f < 0 || (f & ~0x3) != 0) {
            throw new MarshallTypeError
                ("M_Cmd_MakeBlob_Args_flags contains unrecognized flags");
        }
    }
    public M_Cmd_MakeBlob_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_MakeBlob_Args_flags() {}
    public M_Cmd_MakeBlob_Args_flags(UnmarshallContext uctx)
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
        // Only an exact single flag gets a name; 3, with both bits set, and 0 both print as ???.
        switch ((int) val) {
        case (int) 1L:
            return "acl";
        case (int) 2L:
            return "file";
        default:
            return "???";
        }
    }
    public static int toInt(String str) {
        if (str.compareTo("acl") == 0)
            return (int) 1;
        if (str.compareTo("file") == 0)
            return (int) 2;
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
