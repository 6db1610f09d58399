/*
 * Holds a record with two optional fields, and bits in flags record which are present: bit 1 marks
 * devs and bit 2 marks aclhash. The unmarshalling constructor reads the flags word first and then
 * only the fields whose bits are set. marshall writes in the same order, so a record written by
 * marshall reads back with the same layout. The setters keep each flag bit matched to whether its
 * field is null. printout names the set bits, then prints the numeric value, then prints each
 * present field under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_MakeBlobFilePerms implements Marshallable {
    /* fields: */
    public     long                  flags;

    public     M_FileDeviceFlags     devs;

    public     M_KeyHash             aclhash;

    /* constants (suitable for passing to Marshaller constructor): */
    public static final int flags_devs = 1;
    public static final int flags_aclhash = 2;

    /* constructors: */
    public M_MakeBlobFilePerms() {
    } // constructs uninitialised

    public M_MakeBlobFilePerms(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError      {
        // The flags word must come first, because it decides which of the following fields exist
        // in the stream.
        flags = uctx.pullWord();
        // A negative word or any bit above the low two is rejected before any field is read. For
        // example, 5 fails because bit 4 is set, while 3 passes and both fields are then read,
        // devs first.
        if (flags < 0 || (flags &~ 3) != 0)
            throw new MarshallTypeError("Field flags of M_MakeBlobFilePerms contains unrecognized flags");
        if ((flags & 1) != 0)
            this.devs = new M_FileDeviceFlags(uctx);
        if ((flags & 2) != 0)
            this.aclhash = new M_KeyHash(uctx);
    } // from marshall context

    /**
     * Only the raw flags are stored; devs and aclhash stay null, so any field whose bit is set
     * must be assigned before marshall runs.
     */
    public M_MakeBlobFilePerms(long flags) {
        this();
        this.flags = flags;
    } // opaque type only

    /* field setting functions: */
    public M_MakeBlobFilePerms set_devs(M_FileDeviceFlags newValue) {
        this.devs = newValue;
        // Passing null clears bit 1 so that marshall skips devs, and a non-null value sets it.
        // Returning this lets setter calls be chained.
        if (newValue == null)
            flags &=~ 1;
        else
            flags |= 1;
        return this;
    }

    public M_MakeBlobFilePerms set_aclhash(M_KeyHash newValue) {
        this.aclhash = newValue;
        // Same pattern for aclhash, using bit 2.
        if (newValue == null)
            flags &=~ 2;
        else
            flags |= 2;
        return this;
    }

    /* marshallers: */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // This repeats the unmarshalling check, so marshall refuses to write a flags value that
        // the reading side would reject.
        if (flags < 0 || (flags &~ 3) != 0)
            throw new MarshallTypeError("Field flags of M_MakeBlobFilePerms contains unrecognized flags");
        mctx.stuffWord(flags);
        if ((flags & 1) != 0)
            devs.marshall(mctx);
        if ((flags & 2) != 0)
            aclhash.marshall(mctx);
    }



/* printout function: */
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        if ((flags & 1) != 0)
            pctx.print("devs ");
        if ((flags & 2) != 0)
            pctx.print("aclhash ");
        // The names come before the number; for example, flags 3 prints ".flags= devs aclhash 3".
        pctx.print(flags);
        pctx.println("");
        if ((flags & 1) != 0) {
            pctx.pushIndent(".devs");
            devs.printout(pctx);
            pctx.popIndent();
        }
        if ((flags & 2) != 0) {
            pctx.pushIndent(".aclhash");
            aclhash.printout(pctx);
            pctx.popIndent();
        }
    }

    /* auxiliary stuff, via some periphrasis: */
    public boolean equals(Object obj){ return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /* for consistency with primitive types */
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
};
