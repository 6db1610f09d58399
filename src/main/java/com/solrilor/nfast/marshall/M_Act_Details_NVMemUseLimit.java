/*
 * Holds an action's NV memory use limit detail: a flags word, a memory range and a list of key
 * hashes. The stream constructor reads flags, range, a hash count and then each hash, and marshall
 * writes them in the same order. Decoding what marshall wrote therefore restores the same fields,
 * except that a null hash list comes back as an empty array. Printout walks the fields in that
 * order too and labels each one, including the hash count.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_NVMemUseLimit extends M_Act_Details implements Marshallable {
    public long flags;
    public M_NVMemRange range;
    public M_KeyHash hks[];
    public M_Act_Details_NVMemUseLimit() {}
    public M_Act_Details_NVMemUseLimit(UnmarshallContext stream) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags=stream.pullWord();
        // Masking with zero keeps no bits, so only flags equal to 0 pass. For example, flags 1
        // masks to 0, which differs from 1, so the value is rejected.
        if (!((((flags&((long)0))==flags))))
            throw new MarshallTypeError("Field flags of M_Act_Details_NVMemUseLimit contains unrecognized flags");
        range=new M_NVMemRange(stream);
        // The element count comes before the hashes, and a count of 0 yields an empty array rather
        // than null.
        int n_hks=(int)stream.pullWord();
        hks=new M_KeyHash[n_hks];
        for (int i=0;i<n_hks;++i) {
            hks[i]=new M_KeyHash(stream);
        }
    }
    public M_Act_Details_NVMemUseLimit(long in_flags, M_NVMemRange in_range, M_KeyHash in_hks[]) {
        this();
        flags=in_flags;
        range=in_range;
        hks=in_hks;
    }
    public void marshall(MarshallContext stream) throws MarshallTypeError {
        marshall(stream,-1);
    }
    public void marshall(MarshallContext stream, int variant_tag) throws MarshallTypeError {
        if (!((variant_tag==-1)||(variant_tag==8)))
            throw new MarshallTypeError(("While marshaling variadic field M_Act_Details_NVMemUseLimit, tag not legal value (got "+variant_tag+")"));
        // The same zero-only rule as on decoding is applied here, before the word is written.
        if (!((((flags&((long)0))==flags))))
            throw new MarshallTypeError("Field flags of M_Act_Details_NVMemUseLimit contains unrecognized flags");
        stream.stuffWord(flags);
        if (null==range)
            throw new MarshallTypeError("Field range of M_Act_Details_NVMemUseLimit must not be null");
        range.marshall(stream);
        // A null hks array is written as count 0, so it decodes back as an empty array.
        int n_hks=hks==null ? 0 : hks.length;
        stream.stuffWord(n_hks);
        for (int i=0;i<n_hks;++i) {
            // Each element is checked while the hashes are being written, so a null in the middle
            // fails only after the earlier hashes are already in the stream.
            if (null==hks[i])
                throw new MarshallTypeError(("Member "+i+" of field hks of M_Act_Details_NVMemUseLimit must not be null"));
            hks[i].marshall(stream);
        }
    }
    public void printout(PrintoutContext stream) {
        stream.print(".flags= ");
        stream.print(flags);
        stream.println("");
        stream.pushIndent(".range");
        range.printout(stream);
        stream.popIndent();
        int n_hks=hks==null ? 0 : hks.length;
        stream.println(".n_hks= "+n_hks);
        for (int i=0;i<n_hks;i++) {
            stream.pushIndent((".hks["+i+"]"));
            hks[i].printout(stream);
            stream.popIndent();
        }
    }
    public boolean equals(Object in) { return MarshallContext.equals(this,in); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext stream) throws MarshallTypeError { throw new java.lang.NullPointerException(); }
    public static void printoutNull(PrintoutContext stream) { throw new java.lang.NullPointerException(); }
}
