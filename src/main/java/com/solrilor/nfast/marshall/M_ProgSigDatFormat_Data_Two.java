/*
 * Holds a version word, a flags word and a required chunks structure. The reading constructor
 * takes them from an UnmarshallContext in that order, and marshall writes them back in the same
 * order. Both apply the same flags check, so a value that marshall can write can also be read
 * back. The tag-taking marshall accepts only tag 2 or the -1 that means no tag was given, and
 * printout renders the same fields as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_ProgSigDatFormat_Data_Two extends M_ProgSigDatFormat_Data implements Marshallable {
    public M_Word vsn;
    public long flags;
    public M_OldProgrammingSignedData chunks;


    /**
     * Bit 0 of flags, which printout names Execute.
     */
    public static final int flags_Execute         = 0x00000001;
    public M_ProgSigDatFormat_Data_Two() { }
    public M_ProgSigDatFormat_Data_Two(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        vsn = new M_Word(uctx);
        flags = uctx.pullWord();
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_ProgSigDatFormat_Data_Two contains unrecognized flags");
        }
        // Execute and the reserved high bits are accepted
        if ((flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_ProgSigDatFormat_Data_Two contains unrecognized flags");
        }

        chunks = new M_OldProgrammingSignedData(uctx);
    }
    /**
     * Stores flags without checking them, so invalid bits only show up when marshall throws.
     */
    public M_ProgSigDatFormat_Data_Two(long vsn, long flags, M_OldProgrammingSignedData chunks) {
        this();
        this.vsn = new M_Word(vsn);
        this.flags = flags;
        this.chunks = chunks;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // Passing -1 skips the tag check in the overload below.
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Any tag other than 2 is refused before anything is written to the context.
        if (__last_tag != -1 && __last_tag != 2) {
            throw new MarshallTypeError("While marshaling variadic field M_ProgSigDatFormat_Data_Two, tag not legal value (got " + __last_tag + ")");
        }
        if (vsn == null) {
            M_Word.marshallNull(mctx);
        } else {
            vsn.marshall(mctx);
        }
        // This is the same check used on reading, so flags set through the public field or the
        // value constructor are caught here.
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_ProgSigDatFormat_Data_Two contains unrecognized flags");
        }
        if ((flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_ProgSigDatFormat_Data_Two contains unrecognized flags");
        }
        mctx.stuffWord(flags);
        // chunks is the one field that must be present, while a null vsn is handed to
        // M_Word.marshallNull.
        if (chunks != null) {
            chunks.marshall(mctx);
        } else {
            throw new MarshallTypeError("Field chunks of M_ProgSigDatFormat_Data_Two must not be null");
        }
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".vsn");
        if (vsn == null) {
            M_Word.printoutNull(pctx);
        } else {
            vsn.printout(pctx);
        }
        pctx.popIndent();
        pctx.print(".flags= ");
        // Example: flags 0x00010001 prints Execute followed by the numeric value.
        if ((flags & 0x00000001) != 0) {
            pctx.print("Execute ");
        }
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".chunks");
        chunks.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
