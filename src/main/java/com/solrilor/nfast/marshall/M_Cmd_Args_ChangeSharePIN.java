/*
 * Holds the arguments of one command and converts them to and from a word stream. Reading and
 * writing share one field order: flags, token, hkm, hkt, i, then oldpin if bit 0 of flags is set
 * and newpin if bit 1 is set. The set_ methods tie those two bits to their fields. printout lists
 * the same fields as indented text, and equals, hashCode and clone go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_ChangeSharePIN extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_PhysToken token;
    public M_KMHash hkm;
    public M_ShortHash hkt;
    public M_Word i;
    public M_PIN oldpin;
    public M_PIN newpin;

    public M_Cmd_Args_ChangeSharePIN() {
    }

    public M_Cmd_Args_ChangeSharePIN(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = (long)uctx.pullWord();
        // Only bits 0, 1 and 16-31 may be set, and the value must not be negative. For example, 2
        // passes and 8 is rejected.
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChangeSharePIN contains unrecognized flags");
        }
        this.token = new M_PhysToken(uctx);
        // hkm, hkt and i are always read, in this order, between token and the optional PINs.
        this.hkm = new M_KMHash(uctx);
        this.hkt = new M_ShortHash(uctx);
        this.i = new M_Word(uctx);
        if ((this.flags & (long)(flags_oldpin)) != 0L)
            this.oldpin = new M_PIN(uctx);
        if ((this.flags & (long)(flags_newpin)) != 0L)
            this.newpin = new M_PIN(uctx);
    }

    /**
     * i is taken as a raw long and wrapped in an M_Word. The PINs start null and are added with
     * set_oldpin and set_newpin.
     */
    public M_Cmd_Args_ChangeSharePIN(long flags,
                                     M_PhysToken token,
                                     M_KMHash hkm,
                                     M_ShortHash hkt,
                                     long i) {
        this();
        this.flags = flags;
        this.token = token;
        this.hkm = hkm;
        this.hkt = hkt;
        this.i = new M_Word(i);
    }

    public static final int flags_oldpin = 1;
    /**
     * Sets bit 0 when newValue is non-null and clears it when null, then returns this for
     * chaining.
     */
    public M_Cmd_Args_ChangeSharePIN set_oldpin(M_PIN newValue) { oldpin = newValue; if (newValue == null) flags &= ~1L; else flags |= 1; return this; }
    public static final int flags_newpin = 2;
    public M_Cmd_Args_ChangeSharePIN set_newpin(M_PIN newValue) { newpin = newValue; if (newValue == null) flags &= ~2L; else flags |= 2; return this; }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only the -1 sentinel from marshall(mctx) or this command's tag, 36, is accepted.
        if (!(__last_tag == -1 || __last_tag == 36))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ChangeSharePIN, tag not legal value (got " + __last_tag + ")");
        if (!(this.flags >= 0L && (this.flags & ~0xffff0003L) == 0L)) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ChangeSharePIN contains unrecognized flags");
        }
        mctx.stuffWord(this.flags);
        if (null == this.token) throw new MarshallTypeError("Field token of M_Cmd_Args_ChangeSharePIN must not be null");
        this.token.marshall(mctx);
        // token, hkm and hkt must be non-null or a MarshallTypeError is thrown. A null i is
        // instead passed to M_Word.marshallNull.
        if (null == this.hkm) throw new MarshallTypeError("Field hkm of M_Cmd_Args_ChangeSharePIN must not be null");
        this.hkm.marshall(mctx);
        if (null == this.hkt) throw new MarshallTypeError("Field hkt of M_Cmd_Args_ChangeSharePIN must not be null");
        this.hkt.marshall(mctx);
        if (this.i == null) M_Word.marshallNull(mctx);
        else this.i.marshall(mctx);
        // These use the same bit tests as the reading constructor, so both sides agree on whether
        // the PINs follow i.
        if ((this.flags & (long)(flags_oldpin)) != 0L)
            this.oldpin.marshall(mctx);
        if ((this.flags & (long)(flags_newpin)) != 0L)
            this.newpin.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        if ((this.flags & (long)(flags_oldpin)) != 0L) pctx.print("oldpin ");
        if ((this.flags & (long)(flags_newpin)) != 0L) pctx.print("newpin ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".token");
        this.token.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".hkm");
        this.hkm.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".hkt");
        this.hkt.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".i");
        // A null i is printed through M_Word.printoutNull inside the same ".i" indent.
        if (this.i == null) M_Word.printoutNull(pctx);
        else this.i.printout(pctx);
        pctx.popIndent();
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
     * Throws NullPointerException unconditionally, so a null value of this type cannot be written
     * or printed.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
