/*
 * Carries a module type, a comment string and a flag word, marshalled in that order. The flag word
 * is a bare long rather than a wrapper object, so its range check is written out inline in both
 * the reading constructor and marshall, allowing only bit 0x0001 (MonitorImage). Object fields
 * fall back to their types' null forms when null.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileInfo implements Marshallable
{
    public M_Word moduletype;
    public M_ASCIIString comment;

    public long flags;
    public static final int flags_MonitorImage = 0x0001;

    public M_FirmwareFileInfo() {
    }

    public M_FirmwareFileInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.moduletype = new M_Word(uctx);
        this.comment = new M_ASCIIString(uctx);

        // Rejects negative words and any bit other than 0x0001; for example 0 and 1 pass, while 3
        // fails because 3 & ~1 is 2.
        this.flags = uctx.pullWord();
        if (!(this.flags >= 0 &&
                (this.flags & ~(1)) == 0))
            throw new MarshallTypeError("Field flags of M_FirmwareFileInfo contains unrecognized flags");
    }

    /**
     * The flags are stored unchecked here, so an illegal value is only caught when marshall runs.
     */
    public M_FirmwareFileInfo(long moduletype, M_ASCIIString comment, long flags) {
        this();
        this.moduletype = new M_Word(moduletype);
        this.comment = comment;

        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {

        if (this.moduletype == null)
            M_Word.marshallNull(mctx);
        else this.moduletype.marshall(mctx);
        if (this.comment == null)
            M_ASCIIString.marshallNull(mctx);
        else this.comment.marshall(mctx);

        // Repeats the read-side check so that an object built by hand cannot put undefined bits on
        // the wire.
        if (!(this.flags >= 0 &&
                (this.flags & ~(0x0001)) == 0))
            throw new MarshallTypeError("Field flags of M_FirmwareFileInfo contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx) {

        pctx.pushIndent(".moduletype");
        if (this.moduletype == null)
            M_Word.printoutNull(pctx);
        else this.moduletype.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".comment");
        if (this.comment == null)
            M_ASCIIString.printoutNull(pctx);
        else this.comment.printout(pctx);
        pctx.popIndent();

        // Prints the names of set bits before the raw number, so a flags value of 1 prints
        // MonitorImage followed by the number itself.
        pctx.print(".flags= ");
        {
            {
                if ((this.flags & (0x0001)) != 0) pctx.print("MonitorImage ");
            }
        }
        pctx.print(this.flags);
        pctx.println("");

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
