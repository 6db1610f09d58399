/*
 * Holds a set of event flags that travels through the marshalling stream as one word, with each
 * flag a single bit in the top byte. A value enters either from a long or from the stream, and
 * both paths call check, which admits only combinations of the six defined bits and no negative
 * value. toString and toInt translate between one flag and its name; a combined set has no name.
 * The field is package-private, and marshall writes it without checking it again.
 */
package com.solrilor.nfast.marshall;

/**
    Bitwise representation of values of M_Cmd_ANModuleChangeEvent_Reply_flags enum

  * Values: f_NVKeys = 0x01000000,
  * f_NVMem = 0x02000000,
  * f_RTC = 0x04000000,
  * f_State = 0x08000000,
  * f_Slots = 0x10000000,
  * f_Invalidate = 0x20000000,
  * FLAGS = 0x3F000000,
  * RESERVED = 0xFF000000,
  * PRESENT = 0x00000000
 */

public class M_Cmd_ANModuleChangeEvent_Reply_flags implements Marshallable
{
    public static final int f_NVKeys = 0x01000000;
    public static final int f_NVMem = 0x02000000;
    public static final int f_RTC = 0x04000000;
    public static final int f_State = 0x08000000;
    public static final int f_Slots = 0x10000000;
    public static final int f_Invalidate = 0x20000000;
    /**
     * FLAGS is the union of the six single-bit constants and serves as check's mask of allowed
     * bits; no code shown reads RESERVED or PRESENT.
     */
    public static final long FLAGS = 0x3F000000;
    public static final long RESERVED = 0xFF000000L;
    public static final long PRESENT = 0x00000000;

    long value;

    /**
     * Example: 0x05000000 (NVKeys plus RTC) leaves nothing outside FLAGS and passes, while
     * 0x40000000 falls outside the mask and throws MarshallTypeError.
     */
    private static void check(long flags) throws MarshallTypeError {
        if(!(flags >= 0 && (flags & ~FLAGS) == 0))
            throw new MarshallTypeError("M_Cmd_ANModuleChangeEvent_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_ANModuleChangeEvent_Reply_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_ANModuleChangeEvent_Reply_flags() {
    }

    public M_Cmd_ANModuleChangeEvent_Reply_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // This is checked straight after reading, so a stream word with undefined bits fails
        // construction instead of being stored.
        long flags = uctx.pullWord();
        check(flags);
        value = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    public static String toString(long val) {
        // Matches only a single bit, so 0, or a set such as 0x05000000, prints as "???"; the int
        // cast keeps the low 32 bits, which check has already limited.
        switch ((int)val) {
            case f_NVKeys: return "NVKeys";
            case f_NVMem: return "NVMem";
            case f_RTC: return "RTC";
            case f_State: return "State";
            case f_Slots: return "Slots";
            case f_Invalidate: return "Invalidate";
            default: return "???";
        }
    }

    /**
     * Returns the bit of the flag whose name matches exactly, or -1 when no flag matches.
     */
    public static int toInt(String name) {
        if(name.compareTo("NVKeys") == 0) return f_NVKeys;
        if(name.compareTo("NVMem") == 0) return f_NVMem;
        if(name.compareTo("RTC") == 0) return f_RTC;
        if(name.compareTo("State") == 0) return f_State;
        if(name.compareTo("Slots") == 0) return f_Slots;
        if(name.compareTo("Invalidate") == 0) return f_Invalidate;
        return -1;
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
    }
    
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError 
	{
		throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) 
	{
		throw new NullPointerException();
    }
}
