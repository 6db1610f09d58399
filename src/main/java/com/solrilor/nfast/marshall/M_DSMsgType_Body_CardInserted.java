/*
 * Encodes and decodes the body of message tag 6, a single flags word. Decoding and marshall apply
 * the same test: flags must be non-negative with only bits 16 to 31 set. So 0x00030000 passes both
 * ways, while 0x8000 or 0x100000000 throws MarshallTypeError. marshall checks the tag first and
 * writes nothing if either test fails.
 */
package com.solrilor.nfast.marshall;

/**
CardInserted (6) = class {
    flags: bitmap(M_DSMsgType_CardInserted_Body_flags);
}
**/
public class M_DSMsgType_Body_CardInserted extends M_DSMsgType_Body implements Marshallable {
    /**
     * Message body for tag 6, whose only content is a flags word.
     */
    public M_DSMsgType_Body_CardInserted() {
    }
    public M_DSMsgType_Body_CardInserted(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CardInserted contains unrecognized flags");
    }
    /**
     * The flags are stored unchecked, and an out-of-range value is caught only by marshall.
     */
    public M_DSMsgType_Body_CardInserted(long flags0) {
        this();
        flags = flags0;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        // -1 skips the tag test; otherwise only 6 matches this body.
        if (lastTag != -1 && lastTag != 6)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_CardInserted, tag not legal value (got " + lastTag + ")");
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CardInserted contains unrecognized flags");
        mctx.stuffWord(flags);
    }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }
    // Overridden since object equality does not imply deep equality
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Always throws NullPointerException, so a null body of this type cannot be encoded.
     */
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    /**
     * The only wire field, read and written as one word through pullWord and stuffWord.
     */
    public long flags;
}
