/*
 * Converts a pair of signing key entries, one single entry kfc and an array kfis, to and from a
 * word stream, and prints it as indented text. marshall writes kfc, then the kfis count as one
 * word, then each kfis entry. The unmarshalling constructor reads them back in that same order, so
 * the two must change together. Equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_SigningKeys
 implements Marshallable
{
    public void marshall(MarshallContext c) throws MarshallTypeError {
        int i;
        
        if (kfc == null) throw new MarshallTypeError ("Field kfc of M_SigningKeys must not be null");
        kfc.marshall(c);
        // A null kfis is sent as a count of zero, and unmarshalling always builds an array, so a
        // null kfis comes back as an empty array after a round trip.
        final int n_kfis = (int)(kfis == null ? 0 : kfis.length);
        c.stuffWord (n_kfis);
        for (i=0; i<n_kfis; i++) {
            if (kfis[i] == null) throw new MarshallTypeError ("Member "+i+" of field kfis of M_SigningKeys must not be null");
            kfis[i].marshall(c);
        }
    }
    
    public void printout(PrintoutContext c) {
        int i;
        
        c.pushIndent(".kfc");
        kfc.printout(c);
        c.popIndent();
        // The printed count follows the marshall rule, so a null kfis prints as 0 with no entries.
        int n_kfis = kfis == null ? 0 : kfis.length;
        c.println(".n_kfis= "+n_kfis);
        for (i=0; i<n_kfis; i++) {
            c.pushIndent(".kfis["+i+"]");
            kfis[i].printout(c);
            c.popIndent();
        }
    }
    
    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext c) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext c) { throw new NullPointerException(); }
    
    public M_SigningKeyEntry kfc;
    public M_SigningKeyEntry[] kfis;
    
    public M_SigningKeys() {}
    public M_SigningKeys(UnmarshallContext c) throws UnmarshallNoDataLeft, MarshallTypeError {
        int i;
        
        kfc = new M_SigningKeyEntry(c);
        // The count word must be read after kfc and before the entries, matching the order
        // marshall wrote them.
        final int n_kfis = (int)c.pullWord();
        kfis = new M_SigningKeyEntry[n_kfis];
        for (i=0; i<n_kfis; i++) {
            kfis[i] = new M_SigningKeyEntry(c);
        }
    }
    public M_SigningKeys(M_SigningKeyEntry kfc, M_SigningKeyEntry[] kfis) {
        this();
        this.kfc = kfc; this.kfis = kfis;
    }
}
