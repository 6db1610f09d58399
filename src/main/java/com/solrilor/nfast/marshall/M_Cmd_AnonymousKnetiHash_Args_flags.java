/*
 * Holds an argument flag word that has no defined flags, and exchanges it with the marshalling
 * stream as one word. check uses the zero FLAGS mask, so both the long constructor and the stream
 * constructor store only 0. The name helpers map nothing.
 */
package com.solrilor.nfast.marshall;

/**
    Bitwise representation of values of M_Cmd_AnonymousKnetiHash_Args_flags enum

  * Values: FLAGS = 0x00000000,
  * RESERVED = 0xFFFF0000,
  * PRESENT = 0x00000000
 */

public class M_Cmd_AnonymousKnetiHash_Args_flags implements Marshallable
{
    /**
     * Allowed-bit mask used by check; it is empty, so no bit may be set. No code shown reads
     * RESERVED or PRESENT.
     */
    public static final long FLAGS = 0x00000000;
    public static final long RESERVED = 0xFFFF0000L;
    public static final long PRESENT = 0x00000000;

    long value;

    /**
     * For example, 0 passes; 0x00010000 or -1 throws MarshallTypeError.
     */
    private static void check(long flags) throws MarshallTypeError {
        if(!(flags >= 0 && (flags & ~FLAGS) == 0))
            throw new MarshallTypeError("M_Cmd_AnonymousKnetiHash_Args_flags contains unrecognized flags");
    }

    public M_Cmd_AnonymousKnetiHash_Args_flags(long flags) throws MarshallTypeError {
        check(flags);
        value = flags;
    }

    public M_Cmd_AnonymousKnetiHash_Args_flags() {
    }

    public M_Cmd_AnonymousKnetiHash_Args_flags(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        // Read and then checked, so a nonzero word from the stream aborts construction.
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
     * With no cases, any value prints as "???".
     */
    public static String toString(long val) {
        switch ((int)val) {
            default: return "???";
        }
    }

    /**
     * No flag names exist, so every lookup returns -1.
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
