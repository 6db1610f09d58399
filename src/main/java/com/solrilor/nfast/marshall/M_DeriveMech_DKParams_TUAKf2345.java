/*
 * Holds the parameters of one key-derivation variant and converts them between objects and a word
 * stream. The stream constructor reads the fields in order and range-checks each one, marshall
 * writes them back in the same order with the same checks, and printout renders them as indented
 * text. The order flags, keytype, rand, iterations, reslen, cklen, iklen is the wire layout, so
 * the reader and the writer must change together. Objects built with the value constructor are not
 * checked until marshall runs.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_TUAKf2345 extends M_DeriveMech_DKParams implements Marshallable {
    /**
     * Only bits in the upper half of a 32-bit word may be set, and negative values are rejected.
     * For example, 0x00010000 passes, while 0x00010001 fails because its low bit survives the
     * mask.
     */
    public long flags;
    /**
     * Must lie between 0 and 74 inclusive, both on read and on write.
     */
    public long keytype;
    public M_TUAKRandom rand;
    public M_Word iterations;
    public M_Word reslen;
    public M_Word cklen;
    public M_Word iklen;

    public M_DeriveMech_DKParams_TUAKf2345() {
    }

    public M_DeriveMech_DKParams_TUAKf2345(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        // Each check runs right after its pull, so an invalid word stops construction before any
        // later field is taken from uctx.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf2345 contains unrecognized flags");
        keytype = uctx.pullWord();
        if(keytype < 0 || keytype >= 75)
            throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf2345 must be >= 0 and < 75");
        rand = new M_TUAKRandom(uctx);
        iterations = new M_Word(uctx);
        reslen = new M_Word(uctx);
        cklen = new M_Word(uctx);
        iklen = new M_Word(uctx);
    }

    /**
     * The three lengths and iterations are wrapped in new M_Word objects, while rand is kept by
     * reference. Nothing is range-checked here, so a bad flags or keytype value only shows up when
     * marshall is called.
     */
    public M_DeriveMech_DKParams_TUAKf2345(long flags, long keytype, M_TUAKRandom rand, long iterations, long reslen, long cklen, long iklen) {
        this();
        this.flags = flags;
        this.keytype = keytype;
        this.rand = rand;
        this.iterations = new M_Word(iterations);
        this.reslen = new M_Word(reslen);
        this.cklen = new M_Word(cklen);
        this.iklen = new M_Word(iklen);
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // A tag of -1 means the caller supplied none; any other value must be 54.
        if(-1 != __last_tag && __last_tag != 54)
            throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_TUAKf2345, tag not legal value (got " +__last_tag + ")");
        // Each check runs just before its field is written, so a failure partway leaves the
        // earlier words already in mctx.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf2345 contains unrecognized flags");
        mctx.stuffWord(flags);
        if(keytype < 0 || keytype >= 75)
            throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf2345 must be >= 0 and < 75");
        mctx.stuffWord(keytype);
        if(null == rand)
            throw new MarshallTypeError("Field rand of M_DeriveMech_DKParams_TUAKf2345 must not be null");
        rand.marshall(mctx);
        if(iterations == null)
            M_Word.marshallNull(mctx);
        else
            iterations.marshall(mctx);
        if(reslen == null)
            M_Word.marshallNull(mctx);
        else
            reslen.marshall(mctx);
        if(cklen == null)
            M_Word.marshallNull(mctx);
        else
            cklen.marshall(mctx);
        if(iklen == null)
            M_Word.marshallNull(mctx);
        else
            iklen.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype);
        pctx.pushIndent(".rand");
        // rand is dereferenced without a null test, so printing needs it set.
        rand.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".iterations");
        if(iterations == null)
            M_Word.printoutNull(pctx);
        else
            iterations.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".reslen");
        if(reslen == null)
            M_Word.printoutNull(pctx);
        else
            reslen.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".cklen");
        if(cklen == null)
            M_Word.printoutNull(pctx);
        else
            cklen.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".iklen");
        if(iklen == null)
            M_Word.printoutNull(pctx);
        else
            iklen.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
