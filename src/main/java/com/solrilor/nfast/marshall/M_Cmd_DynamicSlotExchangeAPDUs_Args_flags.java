/*
 * Wraps a flags word for an APDU exchange request, allowing three bits and converting between
 * those bits, their names and the word stream. Only the long and stream constructors check the
 * value; the no-argument constructor leaves it at 0, which is valid.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_DynamicSlotExchangeAPDUs_Args_flags implements Marshallable
{
    public static final int f_payload = 0x00000001;
    public static final int f_CardInserted = 0x00000002;
    public static final int f_CardRemoved = 0x00000004;
    public static final long FLAGS = 0x0007;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT = 0x0001;
    long value;
    static private void check(long f) throws MarshallTypeError {
        // Masks with everything outside 0x0007, so values 0 through 7 pass, while 8 or any
        // negative number throws.
        if((f >= 0) && ((f & ~0x0007) == 0))
            return;
	throw new MarshallTypeError("M_Cmd_DynamicSlotExchangeAPDUs_Args_flags contains unrecognized flags");
    }
    public M_Cmd_DynamicSlotExchangeAPDUs_Args_flags(long f) throws MarshallTypeError {
        check(f);
        value = f;
    }
    public M_Cmd_DynamicSlotExchangeAPDUs_Args_flags() { }
    public M_Cmd_DynamicSlotExchangeAPDUs_Args_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        // No check is made here; the value was checked when a constructor set it, and the field is
        // not public.
        mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }
    public static String toString(long w) {
        // The switch looks up one bit at a time, so 5 (payload together with CardRemoved) prints
        // as "???" even though it passed check.
        switch((int)w) {
        case 0x00000001: return "payload";
        case 0x00000002: return "CardInserted";
        case 0x00000004: return "CardRemoved";
        default: return "???";
        }
    }
    /**
     * Tries each name in turn using exact comparison and returns -1 for an unknown name; a null
     * name throws at compareTo.
     */
    public static int toInt(String name) {
        {   if(name.compareTo("payload")==0) return 0x00000001;   }
        {   if(name.compareTo("CardInserted")==0) return 0x00000002;   }
        {   if(name.compareTo("CardRemoved")==0) return 0x00000004;   }
        return -1;
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
