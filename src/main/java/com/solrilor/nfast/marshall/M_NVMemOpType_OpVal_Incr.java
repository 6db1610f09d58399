/*
 * Mirrors the Decr variant: it carries one word-sized count that is read from the stream, written
 * back by marshall after a tag check, and printed under ".count". Equality, hashing and cloning go
 * through MarshallContext helpers, so no per-field comparison is written here.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType_OpVal_Incr extends M_NVMemOpType_OpVal implements Marshallable {
    public M_Word count;
    public M_NVMemOpType_OpVal_Incr() {}
    public M_NVMemOpType_OpVal_Incr(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        count = new M_Word(ctx);
    }

    public M_NVMemOpType_OpVal_Incr(long count) {
        this();
        this.count = new M_Word(count);
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // Passing -1 skips the tag check, because -1 is always accepted below.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // The accepted tags are -1, 3 and 8. A tag of 4, which the Decr variant takes, is rejected
        // here with MarshallTypeError.
        if (tag!=-1 && tag!=3 && tag!=8) throw new MarshallTypeError("While marshaling variadic field M_NVMemOpType_OpVal_Incr, tag not legal value (got "+tag+")");
        if (null==count) M_Word.marshallNull(ctx);
        else count.marshall(ctx);
    }
    public void printout(PrintoutContext ctx) {
        ctx.pushIndent(".count");
        if (null==count) M_Word.printoutNull(ctx);
        else count.printout(ctx);
        ctx.popIndent();
    }

    public boolean equals(Object that) { return MarshallContext.equals(this,that); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Static null handlers always throw NullPointerException.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
