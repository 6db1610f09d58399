/*
 * Carries an r and s pair of big numbers as a cipher variant. Fields are read and written in the
 * order r then s, so one layout serves both directions. marshall first checks the caller's tag,
 * then writes each field, routing nulls to the M_Bignum null handler. printout shows each field
 * under its own label.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_ECDSA extends M_Mech_Cipher implements Marshallable {
    /* fields: */
    public     M_Bignum              r;

    public     M_Bignum              s;

    /* constructors: */
    public M_Mech_Cipher_ECDSA() {
    } // constructs uninitialised

    public M_Mech_Cipher_ECDSA(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        // The read order must match the write order in marshall.
        r = new M_Bignum(uctx);
        s = new M_Bignum(uctx);
    } // from marshall context

    public M_Mech_Cipher_ECDSA(M_Bignum r, M_Bignum s) {
        this();
        this.r = r;
        this.s = s;
    } // default generated version

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        switch (__last_tag) {
            // Eight tags pass, -1 plus seven others. For example, 154 and 204 are accepted, but
            // 188 throws before any output is written.
            case -1: case 154: case 192: case 184: case 185: case 204: case 186: case 187: break;
            default: throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_ECDSA, tag not legal value (got " + __last_tag + ")");
        }
        // Nulls go to M_Bignum.marshallNull instead of being dereferenced.
        if (r == null) M_Bignum.marshallNull(mctx); else r.marshall(mctx);
        if (s == null) M_Bignum.marshallNull(mctx); else s.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        // Each field is printed under its own label, and the indent is popped before the next one.
        pctx.pushIndent(".r");
        if (r == null) M_Bignum.printoutNull(pctx); else r.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".s");
        if (s == null) M_Bignum.printoutNull(pctx); else s.printout(pctx);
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
