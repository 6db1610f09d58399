/*
 * Wraps the flags word of the tag 15 reply body, which defines no named bits. Because FLAGS is 0,
 * check accepts only 0, while the body class itself admits bits 16 to 31. toString and toInt have
 * no names to map.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_DestroyAssociationReply_Body_flags implements Marshallable {
    long value;
    private static void check(long val) throws MarshallTypeError {
        // With FLAGS at 0, the mask ~FLAGS covers every bit, so 1 or 0x00010000 is refused and
        // only 0 passes.
        if (val < 0 || (val & ~(FLAGS)) != 0)
            throw new MarshallTypeError("M_DSMsgType_DestroyAssociationReply_Body_flags contains unrecognized flags");
    }
    public M_DSMsgType_DestroyAssociationReply_Body_flags(long val)
      throws MarshallTypeError
    {
        check(val);
        value = val;
    }
    /**
     * value is left at 0, the only value check accepts.
     */
    public M_DSMsgType_DestroyAssociationReply_Body_flags() {
    }
    public M_DSMsgType_DestroyAssociationReply_Body_flags(UnmarshallContext uctx)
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
     * The switch has only a default branch, so every value, 0 included, prints as ???.
     */
    public static String toString(final long flags) {
        switch ((int)flags) {
        default: return "???";
        }
    }

    /**
     * No names are defined, so every name maps to -1.
     */
    public static int toInt(final String name) {
        return -1;
    }

    public static final long FLAGS         = 0x00000000;
    public static final long RESERVED     = 0xffff0000L;
    public static final long PRESENT       = 0x00000000;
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
