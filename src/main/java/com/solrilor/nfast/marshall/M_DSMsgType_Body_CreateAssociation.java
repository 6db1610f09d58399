/*
 * Encodes and decodes the body of message tag 12: a flags word, a module word and, only when bit 0
 * of flags is set, a slot ID. The decode constructor and marshall handle the fields in the same
 * order, so the two must change together. set_slot keeps bit 0 and the slot field in step. The
 * two-value constructor leaves slot null, so a caller passing bit 0 in flags0 must also call
 * set_slot before marshalling.
 */
package com.solrilor.nfast.marshall;

public class M_DSMsgType_Body_CreateAssociation extends M_DSMsgType_Body implements Marshallable {
	
    public M_DSMsgType_Body_CreateAssociation() {
    }

    public M_DSMsgType_Body_CreateAssociation(UnmarshallContext uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // Only bit 0 and bits 16 to 31 are accepted. For 0x00010001 the masked remainder is 0 and
        // the word passes, while 0x2 leaves 0x2 and is rejected. Negative words and bits above 31
        // are rejected too.
        if (flags < 0 || (flags & ~(0xffff0001L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CreateAssociation contains unrecognized flags");
        module = new M_Word(uctx);
        // The slot is on the wire only when bit 0 is set; with it clear, slot stays null.
        if ((flags & M_DSMsgType_CreateAssociation_Body_flags.PRESENT) != 0)
            slot = new M_SlotID(uctx);
    }

    public M_DSMsgType_Body_CreateAssociation(long flags0, long module0) {
        this();
        flags = flags0;
        module = new M_Word(module0);
    }

    public M_DSMsgType_Body_CreateAssociation set_slot(M_SlotID newValue) {
        slot = newValue;
        if (newValue == null)
            flags &= ~M_DSMsgType_CreateAssociation_Body_flags.f_slot;
        else
            flags |= M_DSMsgType_CreateAssociation_Body_flags.f_slot;
        return this;
    }

    public void marshall(MarshallContext mctx)
      throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag)
      throws MarshallTypeError
    {
        // -1 means no enclosing tag was supplied; otherwise the tag must be 12 to match this body.
        if (lastTag != -1 && lastTag != 12)
            throw new MarshallTypeError("While marshaling variadic field M_DSMsgType_Body_CreateAssociation, tag not legal value (got " + lastTag + ")");
        if (flags < 0 || (flags & ~(0xffff0001L)) != 0)
            throw new MarshallTypeError("Field flags of M_DSMsgType_Body_CreateAssociation contains unrecognized flags");
        mctx.stuffWord(flags);
        if (module == null)
            M_Word.marshallNull(mctx);
        else
            module.marshall(mctx);
        // This mirrors the decode rule, and slot.marshall is called directly, so a set bit with a
        // null slot fails here.
        if ((flags & M_DSMsgType_CreateAssociation_Body_flags.PRESENT) != 0)
            slot.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        if ((flags & M_DSMsgType_CreateAssociation_Body_flags.PRESENT) != 0)
            pctx.print("slot ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (module == null)
            M_Word.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        if ((flags & M_DSMsgType_CreateAssociation_Body_flags.PRESENT) != 0) {
            pctx.pushIndent(".slot=");
            slot.printout(pctx);
            pctx.popIndent();
        }
    }

    // Overridden since object equality does not imply deep equality
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * A null body can be neither encoded nor printed; both null handlers throw.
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
    public M_Word module;
    public M_SlotID slot;

    public static final int flags_slot = M_DSMsgType_CreateAssociation_Body_flags.f_slot ;
}
