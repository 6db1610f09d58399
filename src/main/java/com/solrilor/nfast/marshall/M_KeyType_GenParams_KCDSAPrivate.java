/*
 * Holds the generation parameters for a KCDSA private key and converts them to and from the word
 * stream used by MarshallContext and UnmarshallContext. The flags word goes first, then plen and
 * qlen, then dlg only when flag bit 0x1 is set. The unmarshalling constructor and marshall follow
 * the same order, so they must be changed together. set_dlg keeps that bit and the dlg field in
 * step. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_KCDSAPrivate extends M_KeyType_GenParams
    implements Marshallable
{
    public long flags;
    public M_Word plen;
    public M_Word qlen;
    public M_KCDSADiscreteLogGroup dlg;

    /**
     * The bit that says dlg is present; it is the only recognised bit, so flags may only be 0 or
     * 1.
     */
    public static final int flags_dlg = 0x1;

    public M_KeyType_GenParams_KCDSAPrivate () { }
    public M_KeyType_GenParams_KCDSAPrivate (UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // A negative word or any bit other than 0x1 is rejected before the later fields are read;
        // for example 3 fails and 1 passes.
        if (flags < 0 || (flags & 0xfffffffffffffffeL) != 0) {
            throw new MarshallTypeError("Field flags of M_KeyType_GenParams_KCDSAPrivate contains unrecognized flags");
        }
        plen = new M_Word(uctx);
        qlen = new M_Word(uctx);
        if ((flags & 0x1) != 0) { dlg = new M_KCDSADiscreteLogGroup(uctx); }
    }
    /**
     * This constructor leaves dlg null, so a caller passing flags with bit 0x1 set must call
     * set_dlg before marshall, which dereferences dlg whenever that bit is set.
     */
    public M_KeyType_GenParams_KCDSAPrivate (long flags,long plen,long qlen)
    {
        this();
        this.flags = flags;
        this.plen = new M_Word(plen);
        this.qlen = new M_Word(qlen);
    }
    public M_KeyType_GenParams_KCDSAPrivate set_dlg(M_KCDSADiscreteLogGroup newValue) {
        // A null value clears bit 0x1 and a non-null value sets it, so the bit tracks whether dlg
        // is assigned; this is returned for chaining.
        dlg = newValue;if (newValue==null) { flags &= 0xfffffffffffffffeL; }
        else { flags |= 0x1; }
        return this; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError
        { marshall(mctx,-1); }
    public void marshall(MarshallContext mctx,int __last_tag)
         throws MarshallTypeError
    {
        // Only the untagged call (-1) or tag 40 is accepted when this is written as one arm of a
        // tagged union.
        if (!(__last_tag == -1 || __last_tag == 40)) {
            throw new MarshallTypeError(("While marshaling variadic field " +
                                         "M_KeyType_GenParams_KCDSAPrivate, " +
                                         "tag not legal value (got " +
                                         __last_tag + ")")); }
        if (flags < 0 || (flags & 0xfffffffffffffffeL) != 0) {
            throw new MarshallTypeError("Field flags of M_KeyType_GenParams_KCDSAPrivate contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        // A null plen or qlen goes to M_Word.marshallNull instead of being skipped, so the field
        // positions on the wire stay fixed.
        if (plen == null) { M_Word.marshallNull(mctx); } else { plen.marshall(mctx); }
        if (qlen == null) { M_Word.marshallNull(mctx); } else { qlen.marshall(mctx); }
        if ((flags & 0x1) != 0) { dlg.marshall(mctx); }
    }
    public void printout(PrintoutContext pctx)
    {
       pctx.print(".flags= ");if ((flags & 0x1) != 0) { pctx.print("dlg "); }
       
       pctx.print(flags);pctx.println("");
       pctx.pushIndent(".plen");
       if (plen == null) { M_Word.printoutNull(pctx); } else { plen.printout(pctx); }
       pctx.popIndent();
       pctx.pushIndent(".qlen");
       if (qlen == null) { M_Word.printoutNull(pctx); } else { qlen.printout(pctx); }
       pctx.popIndent();
       if ((flags & 0x1) != 0) { pctx.pushIndent(".dlg");dlg.printout(pctx); pctx.popIndent(); }
    }
    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this,obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException(); }
}
