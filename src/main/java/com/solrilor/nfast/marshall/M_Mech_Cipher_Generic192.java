/*
 * Carries a single byte block, cipher, as a cipher variant. It is read as one M_ByteBlock and,
 * after the tag check passes, written back the same way. printout shows the block under a
 * ".cipher" label.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_Generic192 extends M_Mech_Cipher implements Marshallable {
    /* fields: */
    public     M_ByteBlock           cipher;

    /* constructors: */
    public M_Mech_Cipher_Generic192() {
    } // constructs uninitialised

    public M_Mech_Cipher_Generic192(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        cipher = new M_ByteBlock(uctx);
    } // from marshall context

    public M_Mech_Cipher_Generic192(M_ByteBlock cipher) {
        this();
        this.cipher = cipher;
    } // default generated version

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Passing -1 selects the always-allowed case, so this form skips any tag restriction.
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        switch (__last_tag) {
            // Just -1 and 64 pass. Any other tag, for example 66, throws MarshallTypeError with
            // that value in the message, and nothing is written.
            case -1: case 64: break;
            default: throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_Generic192, tag not legal value (got " + __last_tag + ")");
        }
        // A null block is handed to M_ByteBlock.marshallNull instead of being dereferenced.
        if (cipher == null) M_ByteBlock.marshallNull(mctx); else cipher.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        // The push and pop pair scopes the nested printout to the ".cipher" label.
        pctx.pushIndent(".cipher");
        if (cipher == null) M_ByteBlock.printoutNull(pctx); else cipher.printout(pctx);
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
