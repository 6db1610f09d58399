/*
 * Holds the generation parameters for an RSA private key and reads or writes them as a flags word,
 * lenbits, and then the optional given_e and nchecks fields. Each optional field is present only
 * when its flag bit is set. The unmarshalling constructor and marshall handle the fields in the
 * same order. The two setters keep each bit consistent with its field. Comparison, hashing and
 * cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_GenParams_RSAPrivate extends M_KeyType_GenParams
    implements Marshallable
{
    public long flags;
    public M_Word lenbits;
    public M_Bignum given_e;
    public M_Word nchecks;

    public static final int flags_given_e = 0x1;
    public static final int flags_nchecks = 0x2;
    /**
     * This bit guards no field: it is only an option carried in flags, unlike 0x1 and 0x2, which
     * each decide whether a field follows.
     */
    public static final int flags_UseStrongPrimes = 0x4;

    public M_KeyType_GenParams_RSAPrivate () { }
    public M_KeyType_GenParams_RSAPrivate (UnmarshallContext uctx)
         throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = uctx.pullWord();
        // Only bits 0x1, 0x2 and 0x4 are allowed, so 5 passes and 8 fails; a bad word stops
        // decoding before lenbits is read.
        if (flags < 0 || (flags & 0xfffffffffffffff8L) != 0) {
            throw new MarshallTypeError("Field flags of M_KeyType_GenParams_RSAPrivate contains unrecognized flags");
        }
        lenbits = new M_Word(uctx);
        // The optional fields follow lenbits in bit order, given_e before nchecks, and marshall
        // must write them in that same order.
        if ((flags & 0x1) != 0) { given_e = new M_Bignum(uctx); }
        if ((flags & 0x2) != 0) { nchecks = new M_Word(uctx); }
    }
    /**
     * given_e and nchecks stay null here, so if flags sets 0x1 or 0x2 the matching setter must be
     * called before marshall, which dereferences those fields.
     */
    public M_KeyType_GenParams_RSAPrivate (long flags,long lenbits)
    {
        this();
        this.flags = flags;
        this.lenbits = new M_Word(lenbits);
    }
    public M_KeyType_GenParams_RSAPrivate set_given_e(M_Bignum newValue) {
        // A null value clears bit 0x1 and a non-null value sets it; other bits, including
        // UseStrongPrimes, are left untouched.
        given_e = newValue;if (newValue==null) { flags &= 0xfffffffffffffffeL; }
        else { flags |= 0x1; }
        return this; }
    public M_KeyType_GenParams_RSAPrivate set_nchecks(M_Word newValue) {
        // Uses mask 0x...fffd to clear only bit 0x2 when nchecks is removed.
        nchecks = newValue;if (newValue==null) { flags &= 0xfffffffffffffffdL; }
        else { flags |= 0x2; }
        return this; }
    public void marshall(MarshallContext mctx) throws MarshallTypeError
        { marshall(mctx,-1); }
    public void marshall(MarshallContext mctx,int __last_tag)
         throws MarshallTypeError
    {
        // Only the untagged call (-1) or tag 2 is accepted as a tagged-union arm.
        if (!(__last_tag == -1 || __last_tag == 2)) {
            throw new MarshallTypeError(("While marshaling variadic field " +
                                         "M_KeyType_GenParams_RSAPrivate, " +
                                         "tag not legal value (got " +
                                         __last_tag + ")")); }
        if (flags < 0 || (flags & 0xfffffffffffffff8L) != 0) {
            throw new MarshallTypeError("Field flags of M_KeyType_GenParams_RSAPrivate contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        // A null lenbits goes to M_Word.marshallNull, so the required field keeps its slot.
        if (lenbits == null) { M_Word.marshallNull(mctx); } else { lenbits.marshall(mctx); }
        if ((flags & 0x1) != 0) { given_e.marshall(mctx); }
        if ((flags & 0x2) != 0) { nchecks.marshall(mctx); }
    }
    public void printout(PrintoutContext pctx)
    {
       pctx.print(".flags= ");if ((flags & 0x1) != 0) { pctx.print("given_e "); }
if ((flags & 0x2) != 0) { pctx.print("nchecks "); }
if ((flags & 0x4) != 0) { pctx.print("UseStrongPrimes "); }
       pctx.print(flags);pctx.println("");
       pctx.pushIndent(".lenbits");
       if (lenbits == null) { M_Word.printoutNull(pctx); } else { lenbits.printout(pctx); }
       pctx.popIndent();
       if ((flags & 0x1) != 0) { pctx.pushIndent(".given_e=");given_e.printout(pctx); pctx.popIndent(); }
if ((flags & 0x2) != 0) { pctx.pushIndent(".nchecks=");nchecks.printout(pctx); pctx.popIndent(); }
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
