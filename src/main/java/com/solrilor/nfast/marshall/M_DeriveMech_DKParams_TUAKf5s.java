/*
 * Carries a shorter parameter set for another derivation variant: flags, keytype, rand and
 * iterations, in that wire order. The stream constructor and marshall apply the same checks to
 * flags and keytype. marshall additionally insists that rand is present and sends a null
 * iterations to M_Word.marshallNull. printout writes the same fields as indented lines.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveMech_DKParams_TUAKf5s extends M_DeriveMech_DKParams implements Marshallable {
    public long flags;
    public long keytype;
    public M_TUAKRandom rand;
    public M_Word iterations;

    public M_DeriveMech_DKParams_TUAKf5s() {
    }

    public M_DeriveMech_DKParams_TUAKf5s(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf5s contains unrecognized flags");
        keytype = uctx.pullWord();
        if(keytype < 0 || keytype >= 75)
            throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf5s must be >= 0 and < 75");
        rand = new M_TUAKRandom(uctx);
        // iterations gets no range check of its own here; whatever M_Word reads is kept.
        iterations = new M_Word(uctx);
    }

    /**
     * Stores rand by reference and wraps iterations in a new M_Word; flags and keytype are
     * validated only later, in marshall.
     */
    public M_DeriveMech_DKParams_TUAKf5s(long flags, long keytype, M_TUAKRandom rand, long iterations) {
        this();
        this.flags = flags;
        this.keytype = keytype;
        this.rand = rand;
        this.iterations = new M_Word(iterations);
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // This variant accepts tag 55, or -1 when no tag is given.
        if(-1 != __last_tag && __last_tag != 55)
            throw new MarshallTypeError("While marshaling variadic field M_DeriveMech_DKParams_TUAKf5s, tag not legal value (got " +__last_tag + ")");
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_DeriveMech_DKParams_TUAKf5s contains unrecognized flags");
        mctx.stuffWord(flags);
        if(keytype < 0 || keytype >= 75)
            throw new MarshallTypeError("Field keytype of M_DeriveMech_DKParams_TUAKf5s must be >= 0 and < 75");
        mctx.stuffWord(keytype);
        if(null == rand)
            throw new MarshallTypeError("Field rand of M_DeriveMech_DKParams_TUAKf5s must not be null");
        rand.marshall(mctx);
        // A null iterations is not rejected here but handed to M_Word.marshallNull.
        if(iterations == null)
            M_Word.marshallNull(mctx);
        else
            iterations.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.println(".keytype= " + M_KeyType.toString(keytype) + " " + keytype);
        pctx.pushIndent(".rand");
        // printout does not guard rand, so a null rand raises NullPointerException while printing.
        rand.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".iterations");
        if(iterations == null)
            M_Word.printoutNull(pctx);
        else
            iterations.printout(pctx);
        pctx.popIndent();
    }

    /**
     * A containing structure that asks this type to marshal or print a null instance gets a
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new java.lang.NullPointerException(); }
    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
}
