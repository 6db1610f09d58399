/*
 * Holds a reply carrying a flags word and a physical token, and converts it to and from the wire
 * form. Reading takes flags and then slot, and marshall writes them in that order. Flags may use
 * only bits in the top byte of a 32-bit word, and two of those bits have named constants that
 * printout spells out. Unlike the optional text of similar replies, slot has no null encoding:
 * marshall throws MarshallTypeError when it is null.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_ANSlotChangeEvent extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_ANSlotChangeEvent() {
    }

    public M_Cmd_Reply_ANSlotChangeEvent(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // The long complement of the mask clears only bits 24 to 31, so a negative value or any
        // bit above 31 also fails the check.
        if (this.flags < 0 || (this.flags & ~0xff000000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANSlotChangeEvent contains unrecognized flags");
        this.slot = new M_PhysToken(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_ANSlotChangeEvent(long flags, M_PhysToken slot) {
            this();
        this.flags = flags;
        this.slot = slot;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Accepts only -1 (no tag) or 106.
        if (__last_tag != -1 && __last_tag != 106)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ANSlotChangeEvent, tag not legal value (got "+__last_tag+")");

        if (this.flags < 0 || (this.flags & ~0xff000000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ANSlotChangeEvent contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if (null == this.slot)
                throw new MarshallTypeError("Field slot of M_Cmd_Reply_ANSlotChangeEvent must not be null");
        this.slot.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // Named flags print before the raw number, so flags 0x03000000 prints as "PhysToken Data
        // 50331648".
        if ((this.flags & 0x01000000 ) != 0)
                pctx.print("PhysToken ");
        if ((this.flags & 0x02000000 ) != 0)
                pctx.print("Data ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".slot");
        this.slot.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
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

    // Words of field flags:
        public long flags;
    // Values for flags:
    public static final int flags_PhysToken = 0x01000000;
    /**
     * This is bit 25. Together with flags_PhysToken it is the only flag that printout names,
     * though marshall accepts any bit in the top byte.
     */
    public static final int flags_Data = 0x02000000;

    // Fields of this structure:

    public M_PhysToken slot;
}
