/*
 * Holds the details for one action variant: a flags word whose only defined bit, 0x1, says whether
 * a remote-module record follows. The unmarshalling constructor reads the word and then the
 * record, marshall writes them in the same order, and printout renders both. The flags bit, not
 * whether rm is null, decides if rm is read, written or printed, so set_rm keeps the two in step.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_SendKey extends M_Act_Details implements Marshallable {
    public long flags;
    public M_RemoteModule rm;
    /**
     * Bit value for rm in flags; the code itself tests the literal 0x1.
     */
    public static final int flags_rm=1;

    public M_Act_Details_SendKey() {
    }

    public M_Act_Details_SendKey(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags=uctx.pullWord();
        // Rejects a negative word or any bit besides 0x1, so a word of 0x3 fails here before rm is
        // read.
        if ((this.flags < 0) || ((this.flags & ~0x1)!=0)) throw new MarshallTypeError("Field flags of M_Act_Details_SendKey contains unrecognized flags");
        if ((this.flags & 0x1)!=0) this.rm=new M_RemoteModule(uctx);
    }

    /**
     * Stores flags unchecked; a bad value is only caught when marshall runs.
     */
    public M_Act_Details_SendKey(long flags) {
        this();
        this.flags = flags;
    }

    public M_Act_Details_SendKey set_rm(M_RemoteModule newValue) {
        this.rm = newValue;
        // Passing null drops bit 0x1 so marshall will not write rm, e.g. flags 0x1 becomes 0.
        if (newValue==null) this.flags &= ~0x1;
        else this.flags |= 0x1;
        return this;
    }

    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {
        this.marshall(mctx,-1);
    }

    public void marshall(MarshallContext mctx,int __last_tag)
        throws MarshallTypeError {
        // -1 means the call did not come through a variadic tag; otherwise only tag 0x30 selects
        // this variant.
        if ((__last_tag!=-1) && (__last_tag!=0x30)) throw new MarshallTypeError("While marshaling variadic field M_Act_Details_SendKey, tag not legal value (got "+__last_tag+")");
        if ((this.flags < 0) || ((this.flags & ~0x1)!=0)) throw new MarshallTypeError("Field flags of M_Act_Details_SendKey contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if ((this.flags & 0x1)!=0) this.rm.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");

        // With flags 0x1 the line reads ".flags= rm 1", followed by rm's own fields under ".rm".
        if ((this.flags & 0x1)!=0)
            pctx.print("rm ");

        pctx.print(this.flags);
        pctx.println("");

        if ((this.flags & 0x1)!=0) { pctx.pushIndent(".rm"); this.rm.printout(pctx); pctx.popIndent(); };
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Null cannot be written or printed for this type; both helpers throw NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
