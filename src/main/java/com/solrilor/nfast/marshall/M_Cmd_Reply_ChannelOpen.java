/*
 * Holds a channel-open reply made of a flags word, a key ID, an optional IV and open info, and
 * converts it to and from the wire form. Bit 0x01 of flags decides whether new_iv is present: the
 * reading constructor reads it only when that bit is set, and marshall writes it under the same
 * test, so the bit and the field must agree. set_new_iv keeps the two in step, while the field
 * constructor leaves new_iv unset. On the wire the order is flags, idch, new_iv when flagged, then
 * openinfo.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_ChannelOpen extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_ChannelOpen() {
    }

    public M_Cmd_Reply_ChannelOpen(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // ~0x01 is an int that widens to a long with every bit but bit 0 set, so flags may only be
        // 0 or 1.
        if (this.flags < 0 || (this.flags & ~0x01) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ChannelOpen contains unrecognized flags");
        this.idch = new M_KeyID(uctx);
        // When the bit is clear nothing is read for the IV and new_iv stays null, so openinfo is
        // read from the very next bytes.
        if ((this.flags & 0x01) != 0)
                this.new_iv = new M_IV(uctx);
        else
                this.new_iv = null;
        this.openinfo = new M_ChannelOpenInfo(uctx);
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_ChannelOpen(long flags, M_KeyID idch, M_ChannelOpenInfo openinfo) {
            // new_iv is not a parameter here. Call set_new_iv afterwards to add one, which also
            // sets bit 0x01 of flags.
            this();
        this.flags = flags;
        this.idch = idch;
        this.openinfo = openinfo;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 71 passes.
        if (__last_tag != -1 && __last_tag != 71)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ChannelOpen, tag not legal value (got "+__last_tag+")");

        if (this.flags < 0 || (this.flags & ~0x01) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_ChannelOpen contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if (this.idch == null)
                M_KeyID.marshallNull(mctx);
        else
                this.idch.marshall(mctx);
        // The IV is written only when bit 0x01 is set, matching the reading side. A non-null
        // new_iv with the bit clear is left out of the output.
        if ((this.flags & 0x01) != 0)
                this.new_iv.marshall(mctx);
        if (null == this.openinfo)
                throw new MarshallTypeError("Field openinfo of M_Cmd_Reply_ChannelOpen must not be null");
        this.openinfo.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        if ((this.flags & 0x01 ) != 0)
                pctx.print("new_iv ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".idch");
        if (this.idch == null)
                M_KeyID.printoutNull(pctx);
        else
                this.idch.printout(pctx);
        pctx.popIndent();
        if ((this.flags & 0x01) != 0) {
                pctx.pushIndent(".new_iv");
                this.new_iv.printout(pctx);
                pctx.popIndent();
        }
        pctx.pushIndent(".openinfo");
        this.openinfo.printout(pctx);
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
    public static final int flags_new_iv = 0x01;

    // Fields of this structure:

    public M_KeyID idch;

    public M_IV new_iv;

    public M_ChannelOpenInfo openinfo;

    // Methods for setting fields within this structure:

    public M_Cmd_Reply_ChannelOpen set_new_iv(M_IV newValue) {
                // Returns this so calls can be chained; for example, new
                // M_Cmd_Reply_ChannelOpen(0, id, info).set_new_iv(iv) ends with flags == 1.
                this.new_iv = newValue;
                // Passing null clears bit 0x01, so marshall will not try to write an IV.
                if (newValue == null)
                        this.flags &= ~0x01;
                else
                        this.flags |= 0x01;
                return this;
    }
}
