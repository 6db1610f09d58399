/*
 * Holds a three-field header that is read and written in the fixed order magic, datalen, datahash.
 * The reading constructor and marshall must keep that same order, or encoded headers will not
 * round-trip. magic and datahash are required, while a null datalen is encoded through M_Word's
 * null form.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileHeader implements Marshallable
{
    public M_Hash magic;
    public M_Word datalen;
    public M_Hash datahash;

    public M_FirmwareFileHeader() {
    }

    public M_FirmwareFileHeader(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.magic = new M_Hash(uctx);
        this.datalen = new M_Word(uctx);
        this.datahash = new M_Hash(uctx);
    }

    /**
     * The length arrives as a plain long and is wrapped in an M_Word here; the two hash references
     * are stored as given.
     */
    public M_FirmwareFileHeader(M_Hash magic, long datalen, M_Hash datahash) {
        this();
        this.magic = magic;
        this.datalen = new M_Word(datalen);
        this.datahash = datahash;
    }

    /**
     * Fields are written one at a time, so a null datahash fails only after magic and datalen are
     * already in mctx.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (null == this.magic)
            throw new MarshallTypeError("Field magic of M_FirmwareFileHeader must not be null");
        this.magic.marshall(mctx);

            if (this.datalen == null)
        M_Word.marshallNull(mctx);
        else this.datalen.marshall(mctx);
        if (null == this.datahash)
            throw new MarshallTypeError("Field datahash of M_FirmwareFileHeader must not be null");
        this.datahash.marshall(mctx);
    }

    /**
     * Expects magic and datahash to be set; only datalen has a null branch.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".magic");
        this.magic.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".datalen");
        if (this.datalen == null)
            M_Word.printoutNull(pctx);
        else this.datalen.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".datahash");
        this.datahash.printout(pctx);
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
