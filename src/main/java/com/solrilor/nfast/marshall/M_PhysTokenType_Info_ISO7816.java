/*
 * Carries one byte block named atr as a token-info variant. The stream constructor reads it,
 * marshall writes it once the tag is accepted, and printout shows it under ".atr". Equality,
 * hashing and cloning use MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_PhysTokenType_Info_ISO7816 extends M_PhysTokenType_Info implements Marshallable {
    public M_ByteBlock atr;
    public M_PhysTokenType_Info_ISO7816() {}
    public M_PhysTokenType_Info_ISO7816(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        atr = new M_ByteBlock(ctx);
    }

    /**
     * The given block is kept by reference, not copied.
     */
    public M_PhysTokenType_Info_ISO7816(M_ByteBlock atr) {
        this();
        this.atr = atr;
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // Calling without a tag passes -1, which is always accepted.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // Only -1 and 1 are legal. Tag 2, for example, raises MarshallTypeError before the block
        // is written.
        if (tag!=-1 && tag!=1) throw new MarshallTypeError("While marshaling variadic field M_PhysTokenType_Info_ISO7816, tag not legal value (got "+tag+")");
        // A null atr is handed to M_ByteBlock.marshallNull instead of being dereferenced.
        if (null==atr) M_ByteBlock.marshallNull(ctx);
        else atr.marshall(ctx);
    }
    public void printout(PrintoutContext ctx) {
        ctx.pushIndent(".atr");
        if (null==atr) M_ByteBlock.printoutNull(ctx);
        else atr.printout(ctx);
        ctx.popIndent();
    }

    public boolean equals(Object that) { return MarshallContext.equals(this,that); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * The null handlers here always throw NullPointerException.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
