/*
 * Holds the arguments of one command and converts them to and from a word stream. The wire order
 * is module, type, flags, mode, mech, then key if bit 0 of flags is set and given_iv if bit 1 is
 * set. type, mode and mech are range-checked on both read and write, and flags is checked against
 * the allowed bit mask. printout shows each enumerated word as a name from M_ChannelType,
 * M_ChannelMode or M_Mech followed by its number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ChannelOpen extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;
    /**
     * Must lie in 0..1.
     */
    public long type;
    public long flags;
    /**
     * Must lie in 0..4.
     */
    public long mode;
    /**
     * Must lie in 0..232.
     */
    public long mech;
    public M_KeyID key;
    public M_IV given_iv;

    public M_Cmd_Args_ChannelOpen() {
    }

    public M_Cmd_Args_ChannelOpen(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.module = new M_ModuleID(uctx);
        this.type = (long)uctx.pullWord();
        // A value outside its range, such as type 2, raises MarshallTypeError before any later
        // field is read.
        if (!(this.type >= 0L && this.type < 2L)) {
            throw new MarshallTypeError("Field type of M_Cmd_Args_ChannelOpen must be >= 0 and < 2");
        }
        this.flags = (long)uctx.pullWord();
        // Only bits 0, 1 and 16-31 may be set, and the value must not be negative.
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChannelOpen contains unrecognized flags");
        }
        this.mode = (long)uctx.pullWord();
        if (!(this.mode >= 0L && this.mode < 5L)) {
            throw new MarshallTypeError("Field mode of M_Cmd_Args_ChannelOpen must be >= 0 and < 5");
        }
        this.mech = (long)uctx.pullWord();
        if (!(this.mech >= 0L && this.mech < 233L)) {
            throw new MarshallTypeError("Field mech of M_Cmd_Args_ChannelOpen must be >= 0 and < 233");
        }
        // key is gated by bit 0 and given_iv by bit 1; a field whose bit is clear stays null.
        if ((this.flags & (long)(flags_key)) != 0L)
            this.key = new M_KeyID(uctx);
        if ((this.flags & (long)(flags_given_iv)) != 0L)
            this.given_iv = new M_IV(uctx);
    }

    /**
     * No ranges are checked here; an out-of-range type, mode or mech is caught only when marshall
     * runs.
     */
    public M_Cmd_Args_ChannelOpen(M_ModuleID module,
                                       long type,
                                       long flags,
                                       long mode,
                                       long mech) {
        this();
        this.module = module;
        this.type = type;
        this.flags = flags;
        this.mode = mode;
        this.mech = mech;
    }

    public static final int flags_key = 1;
    /**
     * Keeps bit 0 in step with key (set for non-null, cleared for null) and returns this.
     */
    public M_Cmd_Args_ChannelOpen set_key(M_KeyID newValue) { key = newValue; if (newValue == null) flags &= ~1L; else flags |= 1; return this; }
    public static final int flags_given_iv = 2;
    /**
     * Keeps bit 1 in step with given_iv in the same way.
     */
    public M_Cmd_Args_ChannelOpen set_given_iv(M_IV newValue) { given_iv = newValue; if (newValue == null) flags &= ~2L; else flags |= 2; return this; }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 or tag 71 is accepted.
        if (!(__last_tag == -1 || __last_tag == 71))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ChannelOpen, tag not legal value (got " + __last_tag + ")");
        // A null module is handed to M_ModuleID.marshallNull rather than raising an error here.
        if (this.module == null) M_ModuleID.marshallNull(mctx);
        else this.module.marshall(mctx);
        // Each check runs just before its own stuffWord, so fields already written stay in mctx
        // when a later check fails.
        if (!(this.type >= 0L && this.type < 2L)) {
            throw new MarshallTypeError("Field type of M_Cmd_Args_ChannelOpen must be >= 0 and < 2");
        }
        mctx.stuffWord(this.type);
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChannelOpen contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (!(this.mode >= 0L && this.mode < 5L)) {
            throw new MarshallTypeError("Field mode of M_Cmd_Args_ChannelOpen must be >= 0 and < 5");
        }
        mctx.stuffWord(this.mode);
        if (!(this.mech >= 0L && this.mech < 233L)) {
            throw new MarshallTypeError("Field mech of M_Cmd_Args_ChannelOpen must be >= 0 and < 233");
        }
        mctx.stuffWord(this.mech);
        // These use the same bit tests as reading, so optional fields appear only where the reader
        // expects them.
        if ((this.flags & (long)(flags_key)) != 0L)
            this.key.marshall(mctx);
        if ((this.flags & (long)(flags_given_iv)) != 0L)
            this.given_iv.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (this.module == null) M_ModuleID.printoutNull(pctx);
        else this.module.printout(pctx);
        pctx.popIndent();
        // Printed as the name and then the number, e.g. ".type= <name> 1".
        pctx.println(".type= " + M_ChannelType.toString(this.type) + " " + this.type);
        pctx.print(".flags= ");
        if ((this.flags & (long)(flags_key)) != 0L) pctx.print("key ");
        if ((this.flags & (long)(flags_given_iv)) != 0L) pctx.print("given_iv ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.println(".mode= " + M_ChannelMode.toString(this.mode) + " " + this.mode);
        pctx.println(".mech= " + M_Mech.toString(this.mech) + " " + this.mech);
        if ((this.flags & (long)(flags_key)) != 0L) {
            pctx.pushIndent(".key=");
            this.key.printout(pctx);
            pctx.popIndent();
        }
        if ((this.flags & (long)(flags_given_iv)) != 0L) {
            pctx.pushIndent(".given_iv");
            this.given_iv.printout(pctx);
            pctx.popIndent();
        }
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
