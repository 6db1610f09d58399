package com.solrilor.nfast.marshall;

/**
 * Parameters for extracting state after a command: a flags word with no low bits defined.
 */
public class M_ExtractStateParams implements Marshallable {

    /**
     * Leaves flags at 0. No bits are set, so the value passes the check in marshall.
     */
    public M_ExtractStateParams() {
    }

    public M_ExtractStateParams(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // Only the high 16 bits may be set; a negative word or any low bit is rejected.
        if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
                throw new MarshallTypeError("Field flags of M_ExtractStateParams contains unrecognized flags");
    }

    // Constructor for fields of this structure
    public M_ExtractStateParams(long flags) {
            this();
        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // The public field can be set directly, so the unmarshalling check runs again before
        // writing. 0x00010000 passes; 0x00000001, or any bit at 32 or above, is rejected.
        if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
                throw new MarshallTypeError("Field flags of M_ExtractStateParams contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        // A null M_ExtractStateParams cannot be marshalled, so this always throws.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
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

    // Words of field flags:
        public long flags;
}
