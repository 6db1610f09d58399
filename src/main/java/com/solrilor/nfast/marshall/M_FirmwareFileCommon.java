/*
 * Converts a firmware file's common section between objects and a word-based wire format, and
 * prints it as an indented tree. The section holds a key hash, a list of signatures and a list of
 * ciphertext chunks. Marshalling writes the hash, then a word count followed by each signature,
 * then a word count followed by each chunk. The unmarshalling constructor reads the same fields in
 * the same order, so the two must change together. Equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_FirmwareFileCommon implements Marshallable {
    public /*nullable*/ M_KeyHash hkfc;
    public /*nullable*/ M_FirmwareSignature sigs[];
    public /*nullable*/ M_CipherText chunks[];
    public void marshall(MarshallContext mc)
         throws MarshallTypeError
    {
                if (hkfc==null) throw new MarshallTypeError("Field hkfc of M_FirmwareFileCommon must not be null");
        hkfc.marshall(mc);
            {      int n_sigs = (sigs == null ? 0 : sigs.length);
        mc.stuffWord(n_sigs);
        for (int i1=0; (i1<n_sigs); i1++) {
                    // A null member is rejected only when reached, after the hash and earlier
                    // members have already been written to the context.
                    if (sigs[i1]==null) throw new MarshallTypeError("Member " + i1 + " of field sigs of M_FirmwareFileCommon must not be null");
            sigs[i1].marshall(mc);
        }
            }
            {      int n_chunks = (chunks == null ? 0 : chunks.length);
        mc.stuffWord(n_chunks);
        for (int i1=0; (i1<n_chunks); i1++) {
                    if (chunks[i1]==null) throw new MarshallTypeError("Member " + i1 + " of field chunks of M_FirmwareFileCommon must not be null");
            chunks[i1].marshall(mc);
        }
            }
    }
    /**
     * Unlike marshall, this does not check hkfc or array members for null, so a null there throws
     * NullPointerException.
     */
    public void printout(PrintoutContext pc) {
    pc.pushIndent(".hkfc");
        hkfc.printout(pc);
    pc.popIndent();
    {      int n_sigs;
        n_sigs = (sigs == null ? 0 : sigs.length);
    pc.println(".n_sigs= " + n_sigs);
        for (int i1=0; (i1<n_sigs); i1++) {
            pc.pushIndent(".sigs[" + i1 + "]");
            sigs[i1].printout(pc);
            pc.popIndent();
        }
    }
    {      int n_chunks;
        n_chunks = (chunks == null ? 0 : chunks.length);
    pc.println(".n_chunks= " + n_chunks);
        for (int i1=0; (i1<n_chunks); i1++) {
            pc.pushIndent(".chunks[" + i1 + "]");
            chunks[i1].printout(pc);
            pc.popIndent();
        }
    }
    }
    public boolean equals(Object other) { return MarshallContext.equals(this,other); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    public M_FirmwareFileCommon() { }
    public M_FirmwareFileCommon(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError { /* sets everything */
        hkfc = new M_KeyHash(uc);
    {      int n_sigs;
        n_sigs = pullCount(uc, "sigs");
        // The list grows as elements are read, so a large count only uses memory for elements
        // actually read before reading fails.
        ArrayList<M_FirmwareSignature> got_sigs = new ArrayList<M_FirmwareSignature>();
        for (int i1=0; (i1<n_sigs); i1++) {
            got_sigs.add(new M_FirmwareSignature(uc));
        }
        sigs = got_sigs.toArray(new M_FirmwareSignature[got_sigs.size()]);
    }
    {      int n_chunks;
        n_chunks = pullCount(uc, "chunks");
        ArrayList<M_CipherText> got_chunks = new ArrayList<M_CipherText>();
        for (int i1=0; (i1<n_chunks); i1++) {
            got_chunks.add(new M_CipherText(uc));
        }
        chunks = got_chunks.toArray(new M_CipherText[got_chunks.size()]);
    }
    }
    private static int pullCount(UnmarshallContext uc, String field) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The word is kept as a long and range-checked, so a value such as 3000000000 raises
        // MarshallTypeError instead of wrapping to a negative int in the cast.
        long count = uc.pullWord();
        if (count < 0 || count > Integer.MAX_VALUE)
            throw new MarshallTypeError("Field " + field + " of M_FirmwareFileCommon has invalid length " + count);
        return (int)count;
    }
    /**
     * The arrays are stored by reference. Null arrays later marshall as zero counts, but a null
     * hkfc makes marshall throw.
     */
    public M_FirmwareFileCommon(M_KeyHash hkfc, M_FirmwareSignature sigs[], M_CipherText chunks[]) { this(); /* sets everything */
        this.hkfc=hkfc;
        this.sigs=sigs;
        this.chunks=chunks;
    }
}
