/*
 * Holds the arguments of one command as public fields and moves them to and from a word stream.
 * The UnmarshallContext constructor reads flags, token, a counted array of shares and then up to
 * two PINs, and marshall writes the same fields in the same order. Bit 0 of flags marks oldpin as
 * present and bit 1 marks newpin, so the flag word decides which trailing fields are on the wire.
 * The set_ methods keep each bit in step with its field. printout renders the fields as indented
 * text, and equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ChangeShareGroupPIN extends M_Cmd_Args implements Marshallable {
    /**
     * Checked on both read and write: it must not be negative, and only bits 0, 1 and 16 to 31 may
     * be set.
     */
    public long flags;
    public M_PhysToken token;
    public M_ShareInfo shares[];
    public M_PIN oldpin;
    public M_PIN newpin;

    public M_Cmd_Args_ChangeShareGroupPIN() {
    }

    public M_Cmd_Args_ChangeShareGroupPIN(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = (long)uctx.pullWord();
        // ~0xffff0003L keeps every bit except 0, 1 and 16-31, so any other set bit survives the
        // AND and fails. For example, 0x10003 passes, while 4 gives 4 & ...fffc = 4 and is
        // rejected.
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChangeShareGroupPIN contains unrecognized flags");
        }
        this.token = new M_PhysToken(uctx);
        {
        int __l;
        // The element count comes before the elements. A count whose int form is negative is
        // refused, and the message prints the low 32 bits unsigned, so -1 is reported as
        // 4294967295.
        __l = (int)uctx.pullWord();
        if (__l < 0) {
            throw new MarshallTypeError("Field shares of M_Cmd_Args_ChangeShareGroupPIN has invalid length " + (__l & 0xffffffffL));
        }
        // Each element consumes its own bytes from uctx in turn, and the list is then copied to an
        // array. A count of zero yields an empty array, not null.
        java.util.ArrayList<M_ShareInfo> __v = new java.util.ArrayList<M_ShareInfo>();
        for(int __i = 0; __i < __l; __i++)
            __v.add(new M_ShareInfo(uctx));
        this.shares = __v.toArray(new M_ShareInfo[__v.size()]);
        }
        // The PINs are read only when their bits are set, oldpin before newpin; otherwise the
        // fields stay null.
        if ((this.flags & (long)(flags_oldpin)) != 0L)
            this.oldpin = new M_PIN(uctx);
        if ((this.flags & (long)(flags_newpin)) != 0L)
            this.newpin = new M_PIN(uctx);
    }

    /**
     * Both PINs start null. Add them with set_oldpin and set_newpin so that the matching flag bits
     * follow.
     */
    public M_Cmd_Args_ChangeShareGroupPIN(long flags,
                                          M_PhysToken token,
                                          M_ShareInfo[] shares) {
        this();
        this.flags = flags;
        this.token = token;
        this.shares = shares;
    }

    public static final int flags_oldpin = 1;
    /**
     * A non-null PIN sets bit 0 and null clears it, so marshall and printout see a flag that
     * matches the field. Returns this so calls can be chained.
     */
    public M_Cmd_Args_ChangeShareGroupPIN set_oldpin(M_PIN newValue) { oldpin = newValue; if (newValue == null) flags &= ~1L; else flags |= 1; return this; }
    public static final int flags_newpin = 2;
    public M_Cmd_Args_ChangeShareGroupPIN set_newpin(M_PIN newValue) { newpin = newValue; if (newValue == null) flags &= ~2L; else flags |= 2; return this; }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 stands for no enclosing tag and is always accepted by the check below.
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // When this is written as one arm of a tagged field, the caller passes that tag; only 239
        // or the -1 sentinel are accepted.
        if (!(__last_tag == -1 || __last_tag == 239))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ChangeShareGroupPIN, tag not legal value (got " + __last_tag + ")");
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChangeShareGroupPIN contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (null == this.token) throw new MarshallTypeError("Field token of M_Cmd_Args_ChangeShareGroupPIN must not be null");
        this.token.marshall(mctx);
        {
        // A null shares array is written as a count of zero, which reads back as an empty array. A
        // null element stops marshalling with an error naming its index.
        int __l = (this.shares == null) ? 0 :  this.shares.length;
        mctx.stuffWord((long)__l);
        for(int __i = 0; __i < __l; __i++) {
            if (null == this.shares[__i]) throw new MarshallTypeError("Member " + __i + " of field shares of M_Cmd_Args_ChangeShareGroupPIN must not be null");
            this.shares[__i].marshall(mctx);
        }
        }
        // These use the same bit tests as reading, so the PINs appear on the wire exactly where
        // the reader looks for them.
        if ((this.flags & (long)(flags_oldpin)) != 0L)
            this.oldpin.marshall(mctx);
        if ((this.flags & (long)(flags_newpin)) != 0L)
            this.newpin.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // Names of set bits come before the raw number; flags 3 prints as "oldpin newpin 3".
        if ((this.flags & (long)(flags_oldpin)) != 0L) pctx.print("oldpin ");
        if ((this.flags & (long)(flags_newpin)) != 0L) pctx.print("newpin ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".token");
        this.token.printout(pctx);
        pctx.popIndent();
        {
        int __l = (this.shares == null) ? 0 :  this.shares.length;
        // The count line is printed even when there are no shares.
        pctx.println(".n_shares= " + __l);
        for(int __i = 0; __i < __l; __i++) {
            pctx.pushIndent(".shares[" + __i + "]");
            this.shares[__i].printout(pctx);
            pctx.popIndent();
        }
        }
        if ((this.flags & (long)(flags_oldpin)) != 0L) {
            pctx.pushIndent(".oldpin");
            this.oldpin.printout(pctx);
            pctx.popIndent();
        }
        if ((this.flags & (long)(flags_newpin)) != 0L) {
            pctx.pushIndent(".newpin");
            this.newpin.printout(pctx);
            pctx.popIndent();
        }
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); };

    /**
     * Throws NullPointerException unconditionally, so a null value of this type has no wire or
     * text form.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
