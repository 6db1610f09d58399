/*
 * Holds the body of a Share message: flags, the share bytes, an index word, a token ID, a hash, a
 * mechanism word and a length word. The message unmarshallers build it when the tag is Share, and
 * it is marshalled with that tag, writing its fields in exactly the order the unmarshalling
 * constructor reads them. printout names each of the two flag bits before printing the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathMsgType_Body_Share extends M_ImpathMsgType_Body implements Marshallable {
    public long flags ;
    public M_ByteBlock share ;
    public M_Word i ;
    public M_TokenUniqueID tkid ;
    public M_Hash hacl ;
    public M_Word imech ;
    public M_Word len ;
    public M_ImpathMsgType_Body_Share() {
    }
    public M_ImpathMsgType_Body_Share(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
        flags= uc.pullWord();
        // Mask 3 allows only bits 0 and 1, which are the flags_PINProtected and
        // flags_UseLimitsUnavailable bits; 3 passes, while 4 or any negative value throws.
        if (!(flags >= 0 && (flags&~(3l))==0)) throw new MarshallTypeError("Field flags of M_ImpathMsgType_Body_Share contains unrecognized flags");
        share = new M_ByteBlock(uc);
        i = new M_Word(uc);
        tkid = new M_TokenUniqueID(uc);
        hacl = new M_Hash(uc);
        imech = new M_Word(uc);
        len = new M_Word(uc);
    }

    /**
     * The three word fields are given as longs and wrapped in M_Word, so this constructor never
     * leaves them null; only the no-argument constructor does.
     */
    public M_ImpathMsgType_Body_Share(
            long flags,
            M_ByteBlock share,
            long i,
            M_TokenUniqueID tkid,
            M_Hash hacl,
            long imech,
            long len) {
        this();
        this.flags = flags;
        this.share = share;
        this.i = new M_Word(i);
        this.tkid = tkid;
        this.hacl = hacl;
        this.imech = new M_Word(imech);
        this.len = new M_Word(len);
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // -1 means there is no enclosing tag, so the Share tag check is skipped when this body is
        // marshalled alone.
        marshall(mc, (int)-1);
    }

    public void marshall(MarshallContext mc, int prev_tag) throws MarshallTypeError {
        if (prev_tag != -1 && prev_tag != M_ImpathMsgType.Share) throw new MarshallTypeError("While marshaling variadic field M_ImpathMsgType_Body_Share, tag not legal value (got " + prev_tag + ")");
        if (!(flags >= 0 && (flags&~(3l))==0)) throw new MarshallTypeError("Field flags of M_ImpathMsgType_Body_Share contains unrecognized flags");
        mc.stuffWord(flags);
        if (share == null)
            M_ByteBlock.marshallNull(mc);
        else
            share.marshall(mc);
        // A null share or a null word field is passed to its type's null helper, but tkid and hacl
        // have no such path here and must be set.
        if (i == null)
            M_Word.marshallNull(mc);
        else
            i.marshall(mc);
        if (null==tkid) throw new MarshallTypeError("Field tkid of M_ImpathMsgType_Body_Share must not be null");
        tkid.marshall(mc);
        if (null==hacl) throw new MarshallTypeError("Field hacl of M_ImpathMsgType_Body_Share must not be null");
        hacl.marshall(mc);
        if (imech == null)
            M_Word.marshallNull(mc);
        else
            imech.marshall(mc);
        if (len == null)
            M_Word.marshallNull(mc);
        else
            len.marshall(mc);
    }

    public static final int flags_PINProtected = 1 << 0;
    public static final int flags_UseLimitsUnavailable = 1 << 1;

    public void printout(PrintoutContext pc) {
        pc.print(".flags= ");
        // With flags 3 this prints "PINProtected UseLimitsUnavailable 3", and with flags 0 just
        // "0".
        if ((flags & 1l) != 0) pc.print("PINProtected ");
        if ((flags & 2l) != 0) pc.print("UseLimitsUnavailable ");
        pc.print(flags);
        pc.println("");
        pc.pushIndent(".share");
        if (share==null)
            M_ByteBlock.printoutNull(pc);
        else
            share.printout(pc);
        pc.popIndent();
        pc.pushIndent(".i");
        if (i==null)
            M_Word.printoutNull(pc);
        else
            i.printout(pc);
        pc.popIndent();
        pc.pushIndent(".tkid");
        tkid.printout(pc);
        pc.popIndent();
        pc.pushIndent(".hacl");
        hacl.printout(pc);
        pc.popIndent();
        pc.pushIndent(".imech");
        if (imech==null)
            M_Word.printoutNull(pc);
        else
            imech.printout(pc);
        pc.popIndent();
        pc.pushIndent(".len");
        if (len==null)
            M_Word.printoutNull(pc);
        else
            len.printout(pc);
        pc.popIndent();
    }

    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    }
