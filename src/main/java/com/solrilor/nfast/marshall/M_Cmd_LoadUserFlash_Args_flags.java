/*
 * Wraps a chunking flags word that may hold only the two low bits. It validates the word on
 * construction and on unmarshalling through one shared check, and maps single flag values to and
 * from their names.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_LoadUserFlash_Args_flags implements Marshallable  {

    long value;

    private static void check(long f) throws MarshallTypeError  {
        // Rejects negatives and any bit outside the mask 3; for example 4 fails because 4 & ~3 =
        // 4.
        if (f < (long)(0L) || (f & (long)(~(3L))) != (long)(0L)){
            throw new MarshallTypeError("M_Cmd_LoadUserFlash_Args_flags contains unrecognized flags");
        }
    }
    
    public M_Cmd_LoadUserFlash_Args_flags(long f) throws MarshallTypeError {
        check(f);
        this.value = f;
    }

    /* Null constructor */
    public M_Cmd_LoadUserFlash_Args_flags() { };

    public M_Cmd_LoadUserFlash_Args_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        this.value=f;
    }

    /**
     * Writes without re-checking; value is set only through the checked constructors or stays 0
     * from the null constructor, though code in the same package can assign it directly.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(this.value);
    }

    public void printout(PrintoutContext pctx) { pctx.println(M_Cmd_LoadUserFlash_Args_flags.toString((long)(this.value))); }

    /* Get string representation of a single flag value */
    public static String toString (long val) {
        // Matches one flag value only, so a combined value such as 3 falls to the default and
        // prints as ???.
        switch ((int)val) {
            case (int)f_StartChunk: return "StartChunk";
            case (int)f_EndChunk: return "EndChunk";
            default: return "???";
        }
    }

    /* Convert back from string to int */
    public static int toInt(String s) {
        if (s.compareTo("StartChunk") == 0) return (int)f_StartChunk;
        if (s.compareTo("EndChunk") == 0) return (int)f_EndChunk;
        // Case-sensitive exact match; an unknown name gives -1.
        return -1;
    }

    public static final int f_StartChunk = 1;
    public static final int f_EndChunk = 2;
    public static final long FLAGS = 3L;
    public static final long PRESENT = 0L;

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj);}
    public int hashCode() { return MarshallContext.hashCode(this);}
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

}
