/*
 * Wraps the flags word of the tag 12 request body and maps its one named bit, bit 0 called slot,
 * to and from text. Its check accepts only 0 or 1, which is narrower than the body class, since
 * that class also admits bits 16 to 31. The body class tests PRESENT to decide whether a slot is
 * read or written.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_CreateAssociation_Body_flags implements Marshallable {
    long value;
    private static void check(long val) throws MarshallTypeError {
        if (val < 0 || (val & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_DSMsgType_CreateAssociation_Body_flags contains unrecognized flags");
    }
    public M_DSMsgType_CreateAssociation_Body_flags(long val)
      throws MarshallTypeError
    {
        check(val);
        value = val;
    }
    /**
     * value is left at 0, which check accepts.
     */
    public M_DSMsgType_CreateAssociation_Body_flags() {
    }
    public M_DSMsgType_CreateAssociation_Body_flags(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        long val = uctx.pullWord();
        check(val);
        value = val;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    { 
        mctx.stuffWord(value);  
    }
    public void printout(PrintoutContext pctx)
    { 
        pctx.println(toString(value));
    }

    /**
     * The switch is on the whole value, so only exactly 1 gives slot; 0 and any combination of
     * bits give ???.
     */
    public static String toString(final long flags) {
        switch ((int)flags) {
        case (int)(f_slot):   return "slot";
        default: return "???";
        }
    }

    /**
     * The inverse of toString for the one known name; any other name yields -1.
     */
    public static int toInt(final String name) {
        if (name.compareTo("slot") == 0) return (int)(f_slot);
        return -1;
    }

    public static final int  f_slot=         (int)(1L<<0);
    public static final long FLAGS        = 0x00000001;
    public static final long RESERVED     = 0xffff0000L;
    public static final long PRESENT      = 0x00000001;
    // Overridden since object equality does not imply deep equality
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
