/*
 * Carries one big number, gx, as a cipher variant of M_Mech_Cipher. The unmarshall constructor
 * reads gx from the context. marshall first checks the caller's tag and then writes gx, so the
 * stream holds a single M_Bignum in both directions.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_DHExKeyExchange extends M_Mech_Cipher implements Marshallable {
    /* fields: */
    public     M_Bignum              gx;

    /* constructors: */
    public M_Mech_Cipher_DHExKeyExchange() {
    } // constructs uninitialised

    public M_Mech_Cipher_DHExKeyExchange(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        gx = new M_Bignum(uctx);
    } // from marshall context

    public M_Mech_Cipher_DHExKeyExchange(M_Bignum gx) {
        this();
        this.gx = gx;
    } // default generated version

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 is among the accepted tags, so this one-argument form always passes the tag check.
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 and 226 are accepted. Any other tag throws before anything is written to mctx,
        // and the message includes the rejected value.
        switch (__last_tag) {
            case -1: case 226: break;
            default: throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_DHExKeyExchange, tag not legal value (got " + __last_tag + ")");
        }
        // A null gx is handed to M_Bignum.marshallNull instead of being dereferenced.
        if (gx == null) M_Bignum.marshallNull(mctx); else gx.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        // The push and pop calls bracket the nested output, so gx prints under the ".gx" label.
        pctx.pushIndent(".gx");
        if (gx == null) M_Bignum.printoutNull(pctx); else gx.printout(pctx);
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
