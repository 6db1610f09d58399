/*
 * Holds the single data block of the PRNG1 variant of M_FwAuthType_Resp. As with the other variant
 * bodies, marshall can run alone or after a tag, and in that case only tag 2, the value of
 * M_FwAuthType.PRNG1, is allowed. A null data block is encoded and printed through M_ByteBlock's
 * null forms.
 */
package com.solrilor.nfast.marshall;

public class M_FwAuthType_Resp_PRNG1 extends M_FwAuthType_Resp implements Marshallable
{
    public M_ByteBlock data;

    public M_FwAuthType_Resp_PRNG1() {
    }

    public M_FwAuthType_Resp_PRNG1(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.data = new M_ByteBlock(uctx);
    }

    public M_FwAuthType_Resp_PRNG1(M_ByteBlock data) {
        this();
        this.data = data;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Passing -1 marks a standalone call, so no tag check happens.
        this.marshall(mctx, -1);
    }

    /**
     * A call with lastTag 2 writes the data, while lastTag 1 fails with a MarshallTypeError that
     * names the bad tag.
     */
    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError {
        if (lastTag != -1 &&

                lastTag != 2) // Need to match variant tag, otherwise goes wrong
            throw new MarshallTypeError("While marshaling variadic field M_FwAuthType_Resp_PRNG1, tag not legal value (got " + lastTag + ")");
        if (this.data == null)
            M_ByteBlock.marshallNull(mctx);
        else this.data.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".data");
        if (this.data == null)
            M_ByteBlock.printoutNull(pctx);
        else this.data.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
