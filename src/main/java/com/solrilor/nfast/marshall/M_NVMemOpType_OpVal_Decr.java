/*
 * Holds one word-sized count and moves it between objects and the marshalled stream. The stream
 * constructor reads the count, marshall checks the tag it is given and writes the count back, and
 * printout shows it indented under ".count". Equality, hashing and cloning are handed to
 * MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType_OpVal_Decr extends M_NVMemOpType_OpVal implements Marshallable {
    public M_Word count;
    public M_NVMemOpType_OpVal_Decr() {}
    public M_NVMemOpType_OpVal_Decr(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        count = new M_Word(ctx);
    }

    public M_NVMemOpType_OpVal_Decr(long count) {
        this();
        this.count = new M_Word(count);
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // -1 stands for "no enclosing variadic tag", which the check in the two-argument overload
        // always lets through.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // Only -1, 4 and 9 pass. Any other tag, such as 3, throws before a single byte is written.
        if (tag!=-1 && tag!=4 && tag!=9) throw new MarshallTypeError("While marshaling variadic field M_NVMemOpType_OpVal_Decr, tag not legal value (got "+tag+")");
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
     * Null handlers for this type throw NullPointerException whatever the context.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext ctx) { throw new NullPointerException(); }
}
