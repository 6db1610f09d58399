/*
 * Encodes and decodes the body of message tag 13: a flags word followed by a slot ID that is
 * always present, unlike the request body, where a flag decides whether the slot is sent. Decoding
 * and marshall use the same field order and the same flag check. Equality, hashing and cloning are
 * handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
CreateAssociationReply(13) = class  {
    flags: bitmap(M_DSMsgType_CreateAssociationReply_Body_flags);
    slot: SlotID;
}
**/
public class M_DSMsgType_Body_CreateAssociationReply extends M_DSMsgType_Body implements Marshallable {
    public M_DSMsgType_Body_CreateAssociationReply() {
    }
    public M_DSMsgType_Body_CreateAssociationReply(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft,MarshallTypeError
    {
        flags = uctx.pullWord();
        // The mask 0xffff0000 admits only bits 16 to 31, so a reply carrying bit 0 (value 1) is
        // rejected even though the request body allows that bit.
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CreateAssociationReply contains unrecognized flags");
        slot = new M_SlotID(uctx);
    }
    public M_DSMsgType_Body_CreateAssociationReply(long flags0, M_SlotID slot0) {
        this();
        flags = flags0;
        slot = slot0;
    }
    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }
    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        // Only -1, meaning no enclosing tag, or this body's own tag 13 is accepted.
        if (lastTag != -1 && lastTag != 13)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_CreateAssociationReply, tag not legal value (got " + lastTag + ")");
        if (flags < 0 || (flags & ~(0xffff0000L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CreateAssociationReply contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null slot goes to M_SlotID's null handler rather than being skipped, because this
        // field has no presence flag.
        if (slot == null)
            M_SlotID.marshallNull(mctx);
        else
            slot.marshall(mctx);
    }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".slot");
        if (slot == null)
            M_SlotID.printoutNull(pctx);
        else
            slot.printout(pctx);
        pctx.popIndent();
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
    public M_SlotID slot;
}
