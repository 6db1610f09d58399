/*
 * Carries one byte block of data. The stream constructor reads it, marshall writes it after a tag
 * check, and printout shows it under ".data". Equality, hashing and cloning are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType_OpVal_Write extends M_NVMemOpType_OpVal implements Marshallable {
    public M_ByteBlock data;
    public M_NVMemOpType_OpVal_Write() {}
    public M_NVMemOpType_OpVal_Write(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        data = new M_ByteBlock(ctx);
    }

    /**
     * The block reference is stored as passed; no copy is made in this constructor.
     */
    public M_NVMemOpType_OpVal_Write(M_ByteBlock data) {
        this();
        this.data = data;
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // -1 marks an untagged call and always passes the check below.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // Only -1 and 2 are legal tags here; 13, for instance, throws MarshallTypeError.
        if (tag!=-1 && tag!=2) throw new MarshallTypeError("While marshaling variadic field M_NVMemOpType_OpVal_Write, tag not legal value (got "+tag+")");
        // When data is null, output is left to M_ByteBlock.marshallNull.
        if (null==data) M_ByteBlock.marshallNull(ctx);
        else data.marshall(ctx);
    }
    public void printout(PrintoutContext ctx) {
        ctx.pushIndent(".data");
        if (null==data) M_ByteBlock.printoutNull(ctx);
        else data.printout(ctx);
        ctx.popIndent();
    }

    public boolean equals(Object that) { return MarshallContext.equals(this,that); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
