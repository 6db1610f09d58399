/*
 * Holds one message made of a flags word, a byte block, a proof and a counted list of key-hash and
 * ciphertext entries, and moves it to and from the wire. The unmarshalling constructor reads
 * pubmsg, map, the count and then each entry in the same order that marshall writes them, so
 * changing one order means changing the other. printout walks the same fields under indented
 * labels.
 */
package com.solrilor.nfast.marshall;

import java.util.ArrayList;

public class M_ImpathKXMessage implements Marshallable {
    public long flags ;
    public M_ByteBlock pubmsg ;
    public M_ModuleAttribProof map ;
    public M_KeyHashAndCipherText[] sigs ;
    public M_ImpathKXMessage() {
    }
    public M_ImpathKXMessage(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError {
        flags= uc.pullWord();
        // The mask ~0 clears no bits, so together with the sign test only a flags value of 0 is
        // accepted; 1 or -1 throws.
        if (!(flags >= 0 && (flags&~(0l))==0)) throw new MarshallTypeError("Field flags of M_ImpathKXMessage contains unrecognized flags");
        pubmsg = new M_ByteBlock(uc);
        map = new M_ModuleAttribProof(uc);
        // The count is read as a word and must fit in an int before any entry is decoded.
        long n_sigs_w = uc.pullWord();
        if (n_sigs_w < 0 || n_sigs_w > Integer.MAX_VALUE) throw new MarshallTypeError("Field sigs of M_ImpathKXMessage has an invalid length");
        int n_sigs = (int) n_sigs_w;
        // The initial capacity is capped at 16, so a large count read from the data doesn't
        // reserve memory up front; a count larger than the data that remains ends with
        // UnmarshallNoDataLeft while the entries are decoded.
        ArrayList<M_KeyHashAndCipherText> sigs_list = new ArrayList<M_KeyHashAndCipherText>(Math.min(n_sigs, 16));
        for (int i=0; i<n_sigs; i++)
            sigs_list.add(new M_KeyHashAndCipherText(uc));
        sigs = sigs_list.toArray(new M_KeyHashAndCipherText[sigs_list.size()]);
    }

    public M_ImpathKXMessage(
            long flags,
            M_ByteBlock pubmsg,
            M_ModuleAttribProof map,
            M_KeyHashAndCipherText[] sigs) {
        this();
        this.flags = flags;
        this.pubmsg = pubmsg;
        this.map = map;
        this.sigs = sigs;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        if (!(flags >= 0 && (flags&~(0l))==0)) throw new MarshallTypeError("Field flags of M_ImpathKXMessage contains unrecognized flags");
        mc.stuffWord(flags);
        if (pubmsg == null)
            M_ByteBlock.marshallNull(mc);
        else
            pubmsg.marshall(mc);
        if (null==map) throw new MarshallTypeError("Field map of M_ImpathKXMessage must not be null");
        map.marshall(mc);
        // A null sigs array marshals as a count of 0, so it decodes back as an empty array, not as
        // null.
        int n_sigs = sigs == null ? 0 : sigs.length;
        mc.stuffWord(n_sigs);
        for (int i=0; i<n_sigs; i++) {
            if (null==sigs[i]) throw new MarshallTypeError("Member "+i+" of field sigs of M_ImpathKXMessage must not be null");
            sigs[i].marshall(mc);
        }
    }

    public void printout(PrintoutContext pc) {
        pc.print(".flags= ");
        pc.print(flags);
        pc.println("");
        pc.pushIndent(".pubmsg");
        if (pubmsg==null)
            M_ByteBlock.printoutNull(pc);
        else
            pubmsg.printout(pc);
        pc.popIndent();
        pc.pushIndent(".map");
        map.printout(pc);
        pc.popIndent();
        int n_sigs = sigs == null ? 0 : sigs.length;
        pc.println(".n_sigs= " + n_sigs);
        for (int i=0; i<n_sigs; i++) {
            pc.pushIndent(".sigs[" + i + "]");
            sigs[i].printout(pc);
            pc.popIndent();
        }
    }

    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * This type has no null encoding, so both null helpers throw NullPointerException.
     */
    public static void marshallNull(MarshallContext mc) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext pc) { throw new NullPointerException(); }
    }
