/*
 * Holds a word of slot flag bits and converts it to and from the word stream, rejecting any value
 * with bits outside the known set. Both the checked constructor and the unmarshalling constructor
 * pass the value through check before storing it. toString and toInt map between single flag
 * constants and their names. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_SlotListData_flags
 implements Marshallable
{
    

    private static final void check (long value) throws MarshallTypeError {
            // Rejects negative values and any bit not in FLAGS; for example value 4 gives 4 &
            // ~458755 = 4, which is non-zero and so throws, while 65537 (NotSoftSlot plus
            // ProtectedPINPath) passes.
            if ((value< 0 || (value&~(FLAGS)) != 0)) { throw new MarshallTypeError("M_SlotListData_flags contains unrecognized flags"); }
    }
    
    public void marshall(MarshallContext c) throws MarshallTypeError {  c.stuffWord(value); }
    public void printout(PrintoutContext c) { c.println(toString(value)); }
    
    public static String toString(long n) {
        // Only single flags match; a combined value such as 3 falls through to "???".
        switch ((int)n) {
        case f_ProtectedPINPath: return "ProtectedPINPath";
        case f_SupportsAuthentication: return "SupportsAuthentication";
        case f_NotSoftSlot: return "NotSoftSlot";
        case f_ReadOnly: return "ReadOnly";
        case f_RemoteSlot: return "RemoteSlot";
        }
        return "???";
    }
    
    /**
     * Names must match exactly, case included; an unknown name returns -1.
     */
    public static int toInt (String s) {
        if (s.compareTo("ProtectedPINPath") == 0) return f_ProtectedPINPath;
        if (s.compareTo("SupportsAuthentication") == 0) return f_SupportsAuthentication;
        if (s.compareTo("NotSoftSlot") == 0) return f_NotSoftSlot;
        if (s.compareTo("ReadOnly") == 0) return f_ReadOnly;
        if (s.compareTo("RemoteSlot") == 0) return f_RemoteSlot;
        return -1;
    }
    
    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext c) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext c) { throw new NullPointerException(); }
    
    long value;
    
    public M_SlotListData_flags(long value) throws MarshallTypeError { check(value); this.value = value; }
    /**
     * Leaves value at 0 without calling check, and 0 would pass check anyway.
     */
    public M_SlotListData_flags() {}
    public M_SlotListData_flags(UnmarshallContext c) throws UnmarshallNoDataLeft, MarshallTypeError {
        long value = c.pullWord();
       check(value);
        this.value = value;
    }
    public static final int f_ProtectedPINPath = (((int)1));
    public static final int f_SupportsAuthentication = (((int)2));
    public static final int f_NotSoftSlot = (((int)65536));
    public static final int f_ReadOnly = (((int)131072));
    public static final int f_RemoteSlot = (((int)262144));
    /**
     * Equals the OR of all five flag constants: 1 + 2 + 65536 + 131072 + 262144 = 458755.
     */
    public static final long FLAGS = (458755L);
    public static final long RESERVED = (4294901760L);
    public static final long PRESENT = (0L);
}
