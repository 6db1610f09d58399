/*
 * Holds a single-word set of reply flags, in which the only defined bit is PINProtected. The value
 * is validated on construction, either from a long or from an unmarshalled word, and is then
 * written back as a word or printed by name.
 */
package com.solrilor.nfast.marshall;

/* flags Word restricted */
public class M_Cmd_SendShare_Reply_flags implements Marshallable { 
    public static final int f_PINProtected = 1;
    public static final long FLAGS = 1; // sum of all flags
    public static final long RESERVED = 4294901760L;
    public static final long PRESENT = 0;
    long value;

    private static final void check(long v) throws MarshallTypeError
    {
        if(v < 0) throw new MarshallTypeError("M_Cmd_SendShare_Reply_flags contains unrecognized flags");
        // Rejects any bit outside FLAGS: for v = 3, 3 & ~1 = 2, so it throws, while 0 and 1 pass.
        if((v & ~FLAGS) != 0)
            throw new MarshallTypeError("M_Cmd_SendShare_Reply_flags contains unrecognized flags");
    }
    public void marshall(MarshallContext c) throws MarshallTypeError { c.stuffWord(value); }
    public void printout(PrintoutContext p) { p.println(toString(value)); }
    public static String toString(long v)
    {
        // Only the exact value 1 has a name, so 0 gives "???".
        switch((int)v)
        {
        case 1: return "PINProtected";
        }
        return "???";
    }
    public static int toInt(String s)
    {
        if(s.compareTo("PINProtected") == 0) return 1;
        // Any name other than the one flag maps to -1.
        return -1;
    }

    public boolean equals(Object a) { return MarshallContext.equals(this, a); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext c) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }

    public M_Cmd_SendShare_Reply_flags(long v) throws MarshallTypeError { check(v); value = v; }
    /**
     * Leaves value at 0 without calling check.
     */
    public M_Cmd_SendShare_Reply_flags() {}
    public M_Cmd_SendShare_Reply_flags(UnmarshallContext c) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        long v = c.pullWord();
        // Validates before assigning, so an unmarshalled word with bad bits throws and never
        // becomes the value.
        check(v);
        value = v;
    }
}
