/*
 * Carries one word-sized size value. The stream constructor reads it, marshall writes it after
 * checking that the tag fits this variant, and printout labels it ".size". Equality, hashing and
 * cloning use the shared MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType_OpVal_Resize extends M_NVMemOpType_OpVal implements Marshallable {
    public M_Word size;
    public M_NVMemOpType_OpVal_Resize() {}
    public M_NVMemOpType_OpVal_Resize(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        size = new M_Word(ctx);
    }

    /**
     * The long is wrapped in a new M_Word, so callers supply a plain number rather than a word
     * object.
     */
    public M_NVMemOpType_OpVal_Resize(long size) {
        this();
        this.size = new M_Word(size);
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // -1 is the "untagged" value that the overload below always accepts.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // Only -1 and 13 are legal. For example, tag 2 throws before the size is written.
        if (tag!=-1 && tag!=13) throw new MarshallTypeError("While marshaling variadic field M_NVMemOpType_OpVal_Resize, tag not legal value (got "+tag+")");
        if (null==size) M_Word.marshallNull(ctx);
        else size.marshall(ctx);
    }
    public void printout(PrintoutContext ctx) {
        ctx.pushIndent(".size");
        if (null==size) M_Word.printoutNull(ctx);
        else size.printout(ctx);
        ctx.popIndent();
    }

    public boolean equals(Object that) { return MarshallContext.equals(this,that); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Both null handlers throw NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
