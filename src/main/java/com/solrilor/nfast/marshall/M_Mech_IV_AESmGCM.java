/*
 * Carries a word, taglen, and a byte block, aad, as an IV variant of M_Mech_IV. Both the
 * unmarshall constructor and marshall handle taglen first and aad second, and this order is the
 * layout in both directions. The long-taking constructor wraps the raw number in an M_Word, so
 * both construction paths leave taglen as an M_Word. marshall checks the tag before writing
 * anything.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_AESmGCM extends M_Mech_IV implements Marshallable {
    /* fields: */
    public     M_Word                taglen;

    public     M_ByteBlock           aad;

    /* constructors: */
    public M_Mech_IV_AESmGCM() {
    } // constructs uninitialised

    public M_Mech_IV_AESmGCM(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        // taglen must be read before aad to match the write order in marshall.
        this.taglen = new M_Word(uctx);
        this.aad = new M_ByteBlock(uctx);
    } // from marshall context

    public M_Mech_IV_AESmGCM(long taglen, M_ByteBlock aad) {
        this();
        // The plain number is wrapped here, so marshall and printout can treat taglen like any
        // other M_Word field.
        this.taglen = new M_Word(taglen); // turn opaque into full type
        this.aad = aad;
    } // opaque type only

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        switch (__last_tag) {
            // Only -1 and 232 are accepted. For example, 231 throws with that value in the
            // message, and nothing is written.
            case -1: case 232: break;
            default: throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_AESmGCM, tag not legal value (got " + __last_tag + ")");
        }
        // Each null field is routed to its type's marshallNull instead of being dereferenced.
        if (taglen == null) M_Word.marshallNull(mctx); else taglen.marshall(mctx);
        if (aad == null) M_ByteBlock.marshallNull(mctx); else aad.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        // Each field prints under its own label, and the indent is popped before moving on.
        pctx.pushIndent(".taglen");
        if (taglen == null) M_Word.printoutNull(pctx); else taglen.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".aad");
        if (aad == null) M_ByteBlock.printoutNull(pctx); else aad.printout(pctx);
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
