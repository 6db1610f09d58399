/*
 * Wraps a single flags word with no defined bits, so zero is the only value that reads or marshals
 * without a MarshallTypeError. The reading constructor and marshall run the same two checks, and
 * printout shows only the number.
 */
package com.solrilor.nfast.marshall;

public class M_ReadShareDetails implements Marshallable {
    public long flags;


    public M_ReadShareDetails() { }
    public M_ReadShareDetails(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord();
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_ReadShareDetails contains unrecognized flags");
        }
        // no flags are defined, so any set bit is rejected
        if ((flags & ~0L) != 0) {
            throw new MarshallTypeError("Field flags of M_ReadShareDetails contains unrecognized flags");
        }

    }
    /**
     * Stores flags without checking them, so a value such as 4 is accepted here and makes marshall
     * throw.
     */
    public M_ReadShareDetails(long flags) {
        this();
        this.flags = flags;
    }

    /**
     * The checks run before stuffWord, so nothing is written when flags is invalid.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        if (flags < 0) {
            throw new MarshallTypeError("Field flags of M_ReadShareDetails contains unrecognized flags");
        }
        if ((flags & ~0L) != 0) {
            throw new MarshallTypeError("Field flags of M_ReadShareDetails contains unrecognized flags");
        }
        mctx.stuffWord(flags);

    }

    public void printout(PrintoutContext pctx) {
        // Prints no bit names, since none are defined.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");

    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
