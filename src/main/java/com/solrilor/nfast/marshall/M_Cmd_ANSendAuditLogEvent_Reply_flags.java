/*
 * Holds a flag word for which no flag bits are defined, and moves it to and from the marshalling
 * stream as one word. FLAGS is zero, so check lets only the value 0 through, whether the value
 * comes from a long or is pulled from the stream. The name helpers have no entries to map.
 */
package com.solrilor.nfast.marshall;

/**
    Bitwise representation of values of M_Cmd_ANSendAuditLogEvent_Reply_flags enum

  * Values: FLAGS = 0x00000000,
  * RESERVED = 0xFF000000,
  * PRESENT = 0x00000000
 */

public class M_Cmd_ANSendAuditLogEvent_Reply_flags implements Marshallable
{
    public static final long FLAGS = 0x00000000;
    public static final long RESERVED = 0xFF000000L;
    public static final long PRESENT = 0x00000000;

    long value;

    /**
     * With an empty FLAGS mask, ~FLAGS keeps every bit, so any nonzero input, such as 1, throws
     * MarshallTypeError and only 0 is ever stored by these constructors.
     */
    private static void check(long flags) throws MarshallTypeError {
        if(!(flags >= 0 && (flags & ~FLAGS) == 0))
            throw new MarshallTypeError("M_Cmd_ANSendAuditLogEvent_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_ANSendAuditLogEvent_Reply_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_ANSendAuditLogEvent_Reply_flags() {
    }

    public M_Cmd_ANSendAuditLogEvent_Reply_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // A nonzero word read from the stream fails here, before construction completes.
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
     * There are no cases, so every value, including the permitted 0, prints as "???".
     */
    public static String toString(long val) {
        switch ((int)val) {
            default: return "???";
        }
    }

    /**
     * Every name, whatever it is, maps to -1.
     */
    public static int toInt(String name) {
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
