/*
 * Holds the details for an action variant with two optional records: bit 0x1 marks a remote-module
 * record and bit 0x2 marks share-read details. Unmarshalling reads the flags word, then rm if
 * present, then rsd if present, and marshall writes in that same order, so a round trip needs the
 * bits and the records to match. set_rm and set_rsd each set or clear only their own bit, leaving
 * the other unchanged.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_SendShare extends M_Act_Details implements Marshallable {
    public long flags;
    public M_RemoteModule rm;
    public M_ReadShareDetails rsd;
    public static final int flags_rm=1;
    public static final int flags_rsd=2;

    public M_Act_Details_SendShare() {
    }

    public M_Act_Details_SendShare(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags=uctx.pullWord();
        // Only bits 0x1 and 0x2 are allowed; 0x4 or a negative word throws before any record is
        // read.
        if ((this.flags < 0) || ((this.flags & ~0x3)!=0)) throw new MarshallTypeError("Field flags of M_Act_Details_SendShare contains unrecognized flags");
        if ((this.flags & 0x1)!=0) this.rm=new M_RemoteModule(uctx);
        // rsd follows rm in the stream, so with flags 0x3 rm is read first.
        if ((this.flags & 0x2)!=0) this.rsd=new M_ReadShareDetails(uctx);
    }

    /**
     * Not validated here; marshall checks the bits later.
     */
    public M_Act_Details_SendShare(long flags) {
        this();
        this.flags = flags;
    }

    public M_Act_Details_SendShare set_rm(M_RemoteModule newValue) {
        this.rm = newValue;
        if (newValue==null) this.flags &= ~0x1;
        else this.flags |= 0x1;
        return this;
    }

    public M_Act_Details_SendShare set_rsd(M_ReadShareDetails newValue) {
        this.rsd = newValue;
        // Works on bit 0x2 only, e.g. flags 0x3 with null becomes 0x1.
        if (newValue==null) this.flags &= ~0x2;
        else this.flags |= 0x2;
        return this;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx,int __last_tag)
        throws MarshallTypeError {
        // Accepts -1, meaning not reached through a variadic tag, or tag 0x9, the one that selects
        // this variant.
        if ((__last_tag!=-1) && (__last_tag!=0x9)) throw new MarshallTypeError("While marshaling variadic field M_Act_Details_SendShare, tag not legal value (got "+__last_tag+")");
        if ((this.flags < 0) || ((this.flags & ~0x3)!=0)) throw new MarshallTypeError("Field flags of M_Act_Details_SendShare contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if ((this.flags & 0x1)!=0) this.rm.marshall(mctx);
        // Write order must mirror the unmarshalling constructor: flags, then rm, then rsd.
        if ((this.flags & 0x2)!=0) this.rsd.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");

        if ((this.flags & 0x1)!=0)
            pctx.print("rm ");

        if ((this.flags & 0x2)!=0)
            pctx.print("rsd ");

        // With flags 0x3 this prints ".flags= rm rsd 3".
        pctx.print(this.flags);
        pctx.println("");

        if ((this.flags & 0x1)!=0) { pctx.pushIndent(".rm"); this.rm.printout(pctx); pctx.popIndent(); };
        if ((this.flags & 0x2)!=0) { pctx.pushIndent(".rsd"); this.rsd.printout(pctx); pctx.popIndent(); };
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
