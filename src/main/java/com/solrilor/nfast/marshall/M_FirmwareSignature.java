package com.solrilor.nfast.marshall;

/**
 * Field order sdhash, hkfi, sig, sd is the wire order and must stay identical in reading and
 * marshall.
 */
public class M_FirmwareSignature implements Marshallable
{
    public M_Hash sdhash;
    public M_KeyHash hkfi;
    public M_CipherText sig;
    public M_ByteBlock sd;

    public M_FirmwareSignature() {
    }

    public M_FirmwareSignature(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.sdhash = new M_Hash(uctx);
        this.hkfi = new M_KeyHash(uctx);
        this.sig = new M_CipherText(uctx);
        this.sd = new M_ByteBlock(uctx);
    }

    public M_FirmwareSignature(M_Hash sdhash, M_KeyHash hkfi, M_CipherText sig, M_ByteBlock sd) {
        this();
        this.sdhash = sdhash;
        this.hkfi = hkfi;
        this.sig = sig;
        this.sd = sd;
    }

    /**
     * The first three fields are mandatory; only sd may be null and is then delegated to
     * M_ByteBlock.marshallNull.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (null == this.sdhash)
            throw new MarshallTypeError("Field sdhash of M_FirmwareSignature must not be null");
        this.sdhash.marshall(mctx);

        if (null == this.hkfi)
            throw new MarshallTypeError("Field hkfi of M_FirmwareSignature must not be null");
        this.hkfi.marshall(mctx);

        if (null == this.sig)
            throw new MarshallTypeError("Field sig of M_FirmwareSignature must not be null");
        this.sig.marshall(mctx);

            if (this.sd == null)
        M_ByteBlock.marshallNull(mctx);
        else this.sd.marshall(mctx);
    }

    /**
     * Printing a null sdhash, hkfi or sig throws NullPointerException, since only sd is
     * null-checked.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".sdhash");
        this.sdhash.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".hkfi");
        this.hkfi.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".sig");
        this.sig.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".sd");
        if (this.sd == null)
            M_ByteBlock.printoutNull(pctx);
        else this.sd.printout(pctx);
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
