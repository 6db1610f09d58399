package com.solrilor.nfast.marshall;

/**
 * Carries a reply as a byte block followed by a word named sw1sw2. The stream constructor reads
 * the two fields in that order, and marshall writes them in the same order after checking the tag.
 * Printout shows ".dataout" and then ".sw1sw2", each in its own indent level. Equality, hashing
 * and cloning are delegated to MarshallContext.
 */
public class M_PhysTokenType_Reply_ISO7816 extends M_PhysTokenType_Reply implements Marshallable {
    public M_ByteBlock dataout;
    public M_Word sw1sw2;
    public M_PhysTokenType_Reply_ISO7816() {}
    public M_PhysTokenType_Reply_ISO7816(UnmarshallContext ctx)
     throws UnmarshallNoDataLeft, MarshallTypeError {
        // The reading order must match the writing order in marshall; swapping the two would
        // misread every reply.
        dataout = new M_ByteBlock(ctx);
        sw1sw2 = new M_Word(ctx);
    }

    /**
     * dataout is stored by reference, while the long status value is wrapped in a new M_Word.
     */
    public M_PhysTokenType_Reply_ISO7816(M_ByteBlock dataout, long sw1sw2) {
        this();
        this.dataout = dataout;
        this.sw1sw2 = new M_Word(sw1sw2);
    }
    


    public void marshall(MarshallContext ctx)
     throws MarshallTypeError {
        // -1 means untagged and always passes the check below.
        this.marshall(ctx, -1);
    }
    public void marshall(MarshallContext ctx, int tag)
     throws MarshallTypeError {
        // Only -1 and 1 are legal tags. Any other tag throws before either field is written.
        if (tag!=-1 && tag!=1) throw new MarshallTypeError("While marshaling variadic field M_PhysTokenType_Reply_ISO7816, tag not legal value (got "+tag+")");
        if (null==dataout) M_ByteBlock.marshallNull(ctx);
        else dataout.marshall(ctx);
        // Each field is null-checked on its own, so a null dataout does not stop sw1sw2 from being
        // handled next.
        if (null==sw1sw2) M_Word.marshallNull(ctx);
        else sw1sw2.marshall(ctx);
    }
    public void printout(PrintoutContext ctx) {
        ctx.pushIndent(".dataout");
        if (null==dataout) M_ByteBlock.printoutNull(ctx);
        else dataout.printout(ctx);
        ctx.popIndent();
        ctx.pushIndent(".sw1sw2");
        if (null==sw1sw2) M_Word.printoutNull(ctx);
        else sw1sw2.printout(ctx);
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
