/*
 * Carries the four parameters of the NFFHMAC1 variant of M_FwAuthType_Params, hkfc, iv, chunk and
 * mackey, read and written in that order. It can be marshalled alone or as the body of a tagged
 * variant; in the latter case the caller passes the tag it has just written, and marshall refuses
 * any tag other than 1, the same number as M_FwAuthType.NFFHMAC1. hkfc and iv must be present,
 * while chunk and mackey fall back to their types' null forms.
 */
package com.solrilor.nfast.marshall;

public class M_FwAuthType_Params_NFFHMAC1 extends M_FwAuthType_Params implements Marshallable
{
    public M_KeyHash hkfc;
    public M_IV iv;
    public M_Word chunk;
    public M_ByteBlock mackey;

    public M_FwAuthType_Params_NFFHMAC1() {
    }

    public M_FwAuthType_Params_NFFHMAC1(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.hkfc = new M_KeyHash(uctx);
        this.iv = new M_IV(uctx);
        this.chunk = new M_Word(uctx);
        this.mackey = new M_ByteBlock(uctx);
    }

    /**
     * chunk is taken as a long and wrapped in an M_Word; the other arguments are stored as given.
     */
    public M_FwAuthType_Params_NFFHMAC1(M_KeyHash hkfc, M_IV iv, long chunk, M_ByteBlock mackey) {
        this();
        this.hkfc = hkfc;
        this.iv = iv;
        this.chunk = new M_Word(chunk);
        this.mackey = mackey;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // -1 means there is no enclosing tag, which skips the tag check.
        this.marshall(mctx, -1);
    }

    /**
     * For example, lastTag 1 or -1 proceeds, while lastTag 2 throws before any byte is written.
     */
    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError {
        if (lastTag != -1 &&
                lastTag != 1) // Need to match variant tag, otherwise goes wrong
            throw new MarshallTypeError("While marshaling variadic field M_FwAuthType_Params_NFFHMAC1, tag not legal value (got " + lastTag + ")");
        if (null == this.hkfc)
            throw new MarshallTypeError("Field hkfc of M_FwAuthType_Params_NFFHMAC1 must not be null");
        this.hkfc.marshall(mctx);

        if (null == this.iv)
            throw new MarshallTypeError("Field iv of M_FwAuthType_Params_NFFHMAC1 must not be null");
        this.iv.marshall(mctx);

            if (this.chunk == null)
        M_Word.marshallNull(mctx);
        else this.chunk.marshall(mctx);
        if (this.mackey == null)
            M_ByteBlock.marshallNull(mctx);
        else this.mackey.marshall(mctx);
    }

    /**
     * Assumes hkfc and iv are set, matching the fields that marshall requires.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".hkfc");
        this.hkfc.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".iv");
        this.iv.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".chunk");
        if (this.chunk == null)
            M_Word.printoutNull(pctx);
        else this.chunk.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".mackey");
        if (this.mackey == null)
            M_ByteBlock.printoutNull(pctx);
        else this.mackey.printout(pctx);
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
