/*
 * Holds the arguments of one command: a flag word, a key identifier and a byte block, read and
 * written in that order with no optional parts. Only bit 0 of flags, named flags_final, is
 * allowed. printout lists the fields as indented text, and equals, hashCode and clone go through
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ChannelUpdate extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_KeyID idch;
    public M_ByteBlock input;
    /**
     * Bit 0 of flags. There is no setter, so it is set directly in flags.
     */
    public static final int flags_final = 1;

    public M_Cmd_Args_ChannelUpdate() {
    }

    public M_Cmd_Args_ChannelUpdate(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = (long)uctx.pullWord();
        // ~1L keeps every bit except bit 0, so flags must be 0 or 1; 2 is refused.
        if (!(this.flags >= 0L && (this.flags & ~1L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChannelUpdate contains unrecognized flags");
        }
        this.idch = new M_KeyID(uctx);
        this.input = new M_ByteBlock(uctx);
    }

    /**
     * Stores the values without checking them; the flag check runs when marshall is called.
     */
    public M_Cmd_Args_ChannelUpdate(long flags,
                                       M_KeyID idch,
                                       M_ByteBlock input) {
        this();
        this.flags = flags;
        this.idch = idch;
        this.input = input;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or tag 72 is accepted.
        if (!(__last_tag == -1 || __last_tag == 72))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ChannelUpdate, tag not legal value (got " + __last_tag + ")");
        if (!(this.flags >= 0L && (this.flags & ~1L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChannelUpdate contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        // A null idch or input goes to that type's marshallNull rather than raising an error here.
        if (this.idch == null) M_KeyID.marshallNull(mctx);
        else this.idch.marshall(mctx);
        if (this.input == null) M_ByteBlock.marshallNull(mctx);
        else this.input.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // flags 1 prints as "final 1", and 0 prints as plain "0".
        if ((this.flags & (long)(flags_final)) != 0L) pctx.print("final ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".idch");
        if (this.idch == null) M_KeyID.printoutNull(pctx);
        else this.idch.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".input");
        if (this.input == null) M_ByteBlock.printoutNull(pctx);
        else this.input.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); };

    /**
     * Throws NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
