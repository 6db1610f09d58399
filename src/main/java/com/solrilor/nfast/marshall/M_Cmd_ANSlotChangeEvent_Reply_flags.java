/*
 * Holds a two-flag bit set in the top byte of a word, exchanged with the marshalling stream as one
 * word. Both the long constructor and the stream constructor call check, which admits only
 * combinations of the two defined bits. toString and toInt convert a single flag to its name and
 * back. The package-private value is written by marshall without checking it again.
 */
package com.solrilor.nfast.marshall;

/**
    Bitwise representation of values of M_Cmd_ANSlotChangeEvent_Reply_flags enum

  * Values: f_PhysToken = 0x01000000,
  * f_Data = 0x02000000,
  * FLAGS = 0x03000000,
  * RESERVED = 0xFF000000,
  * PRESENT = 0x00000000
 */

public class M_Cmd_ANSlotChangeEvent_Reply_flags implements Marshallable
{
    public static final int f_PhysToken = 0x01000000;
    public static final int f_Data = 0x02000000;
    /**
     * FLAGS is the union of f_PhysToken and f_Data and is the mask check uses; no code shown reads
     * RESERVED or PRESENT.
     */
    public static final long FLAGS = 0x03000000;
    public static final long RESERVED = 0xFF000000L;
    public static final long PRESENT = 0x00000000;

    long value;

    /**
     * Example: 0x03000000 (both flags) passes, while 0x04000000 or any negative value throws
     * MarshallTypeError.
     */
    private static void check(long flags) throws MarshallTypeError {
        if(!(flags >= 0 && (flags & ~FLAGS) == 0))
            throw new MarshallTypeError("M_Cmd_ANSlotChangeEvent_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_ANSlotChangeEvent_Reply_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_ANSlotChangeEvent_Reply_flags() {
    }

    public M_Cmd_ANSlotChangeEvent_Reply_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // A stream word with an undefined bit fails here before it is stored.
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

    /**
     * Only a single flag has a name; 0 and the combined 0x03000000 both print as "???".
     */
    public static String toString(long val) {
        switch ((int)val) {
            case f_PhysToken: return "PhysToken";
            case f_Data: return "Data";
            default: return "???";
        }
    }

    /**
     * Exact, case-sensitive comparison; a name other than the two flags returns -1.
     */
    public static int toInt(String name) {
        if(name.compareTo("PhysToken") == 0) return f_PhysToken;
        if(name.compareTo("Data") == 0) return f_Data;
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
