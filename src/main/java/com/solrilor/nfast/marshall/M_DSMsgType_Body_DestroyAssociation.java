/*
 * Encodes and decodes the body of message tag 14, which is a single flags word. The decode
 * constructor and marshall apply the same check, so a value accepted on decode can be re-encoded
 * unchanged. printout shows the word as a plain number.
 */
package com.solrilor.nfast.marshall;

/**
DestroyAssociation(14) = class {
    flags: bitmap(M_DSMsgType_DestroyAssociation_Body_flags);
}
**/
public class M_DSMsgType_Body_DestroyAssociation extends M_DSMsgType_Body implements Marshallable {
    public M_DSMsgType_Body_DestroyAssociation() {
    }
    public M_DSMsgType_Body_DestroyAssociation(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        flags = uctx.pullWord();
        // Only bits 16 to 31 may be set: 0x00030000 passes, while 0x1 or any value of 2^32 or more
        // is rejected.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_DestroyAssociation contains unrecognized flags");
    }
    public M_DSMsgType_Body_DestroyAssociation(long flags0) {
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
        // A tag other than 14 means the caller's message type does not match this body.
        if (lastTag != -1 && lastTag != 14)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_DestroyAssociation, tag not legal value (got " + lastTag + ")");
        // The check is repeated here because flags is a public field and the long constructor
        // stores flags0 without checking it.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_DestroyAssociation contains unrecognized flags");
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
