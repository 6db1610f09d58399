/*
 * Carries two big numbers, a and b, as a cipher variant. The unmarshall constructor reads a and
 * then b, and marshall writes them in the same order, so that sequence is the layout on both
 * sides. marshall first checks the tag and rejects unknown ones. printout shows each value under
 * its own label.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_ElGamal extends M_Mech_Cipher implements Marshallable {
    /* fields: */
    public     M_Bignum              a;

    public     M_Bignum              b;

    /* constructors: */
    public M_Mech_Cipher_ElGamal() {
    } // constructs uninitialised

    public M_Mech_Cipher_ElGamal(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        // a must be read before b to match marshall.
        a = new M_Bignum(uctx);
        b = new M_Bignum(uctx);
    } // from marshall context

    public M_Mech_Cipher_ElGamal(M_Bignum a, M_Bignum b) {
        this();
        this.a = a;
        this.b = b;
    } // default generated version

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        switch (__last_tag) {
            // Only -1 and 27 are accepted. For example, 28 throws with that number in the message
            // before anything is written.
            case -1: case 27: break;
            default: throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_ElGamal, tag not legal value (got " + __last_tag + ")");
        }
        // A null field goes to M_Bignum.marshallNull instead of being dereferenced.
        if (a == null) M_Bignum.marshallNull(mctx); else a.marshall(mctx);
        if (b == null) M_Bignum.marshallNull(mctx); else b.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        // Each field is wrapped in its own push and pop pair, so the labels do not nest inside
        // each other.
        pctx.pushIndent(".a");
        if (a == null) M_Bignum.printoutNull(pctx); else a.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".b");
        if (b == null) M_Bignum.printoutNull(pctx); else b.printout(pctx);
        pctx.popIndent();
    }

    /* auxiliary stuff, via some periphrasis: */
    public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /* for consistency with primitive types */
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
};
