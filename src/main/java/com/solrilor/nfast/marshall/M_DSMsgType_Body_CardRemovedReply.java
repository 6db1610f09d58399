/*
 * Encodes and decodes the reply body for message tag 9, a single flags word. Decoding throws
 * MarshallTypeError unless flags is non-negative and every set bit lies in 0xffff0000. marshall
 * first requires tag -1 or 9, then repeats the flags test, and only then writes the word. So
 * 0x00020000 under tag 9 is written, but the same value under tag 8 is refused.
 */
package com.solrilor.nfast.marshall;

/**
-- Reply to CardRemoved
CardRemovedReply (9) = class {
    flags: bitmap(M_DSMsgType_CardRemovedReply_Body_flags);
}
**/
public class M_DSMsgType_Body_CardRemovedReply extends M_DSMsgType_Body implements Marshallable {
    /**
     * Reply body for tag 9, whose only content is a flags word.
     */
    public M_DSMsgType_Body_CardRemovedReply() {
    }
    public M_DSMsgType_Body_CardRemovedReply(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CardRemovedReply contains unrecognized flags");
    }
    /**
     * No validation happens here; the value is checked only when marshall runs.
     */
    public M_DSMsgType_Body_CardRemovedReply(long flags0) {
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
        // -1 skips the tag test; otherwise only 9 matches this body.
        if (lastTag != -1 && lastTag != 9)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_CardRemovedReply, tag not legal value (got " + lastTag + ")");
        // Checked again because the public field and the flags constructor can hold values the
        // decoder would have refused.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CardRemovedReply contains unrecognized flags");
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
     * Always throws NullPointerException, so a null body of this type is never written.
     */
    public static void marshallNull(MarshallContext mctx)
      throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
    public long flags;
}
