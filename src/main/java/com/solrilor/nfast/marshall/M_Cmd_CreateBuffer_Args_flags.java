/*
 * Wraps a flags word for a buffer-creation command, restricting it to the two defined bits and
 * converting between those bits, their names and the word stream. Both value-taking constructors
 * run check before storing, while the no-argument constructor leaves value at 0, which check also
 * accepts.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_CreateBuffer_Args_flags implements Marshallable
{
    public static final int f_params = 0x00000001;
    public static final int f_Compressed = 0x00000002;
    public static final long FLAGS = 0x0003;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0001;
    long value;
    /**
     * Accepts only non-negative values with no bits outside 0x0003 (the same value as FLAGS), so 0
     * to 3 pass and 4 fails.
     */
    static private void check(long f) throws MarshallTypeError {
        if((f >= 0) && ((f & ~0x0003) == 0))
            return;
	throw new MarshallTypeError("M_Cmd_CreateBuffer_Args_flags contains unrecognized flags");
    }
    public M_Cmd_CreateBuffer_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_CreateBuffer_Args_flags() { }
    public M_Cmd_CreateBuffer_Args_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        // Writes the stored value without checking it again, relying on the constructors having
        // checked it.
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static String toString(long w) {
        // Matches only single-bit values, so a combination such as 3, or the value 0, maps to
        // "???".
        switch((int)w) {
        case 0x00000001: return "params";
        case 0x00000002: return "Compressed";
        default: return "???";
        }
    }
    /**
     * Returns the bit for an exact name match, or -1 when no name matches; name must not be null,
     * because compareTo is called on it.
     */
    public static int toInt(String name) {
        {   if(name.compareTo("params")==0) return 0x00000001;   }
        {   if(name.compareTo("Compressed")==0) return 0x00000002;   }
        return -1;
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
