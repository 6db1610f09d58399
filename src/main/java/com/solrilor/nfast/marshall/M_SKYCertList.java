/*
 * Encodes a counted list of M_SKYCert records as one word holding the count, followed by each
 * certificate in index order. The constructor that takes an UnmarshallContext reads the same
 * layout back, sizing the array from the leading word.
 */
package com.solrilor.nfast.marshall;

public class M_SKYCertList implements Marshallable {

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // A null array is treated as empty, so it is written as a single count word of 0 and reads
        // back as a zero-length array, not null.
        int array_len = (certs == null) ? 0 : certs.length;
        mc.stuffWord(array_len);
        for ( int i = 0; i < array_len; i++ ) {
            // The count has already promised this many entries. With three certs where certs[1] is
            // null, the count 3 and certs[0] are written before the error is thrown.
            if ( certs[i] != null ) certs[i].marshall(mc); else throw new MarshallTypeError("Member "+i+" of field certs of M_SKYCertList must not be null");
        }
    }

    public void printout(PrintoutContext pc) {
        int array_len = (certs == null) ? 0 : certs.length;
        pc.println(".n_certs= "+array_len);
        for ( int i = 0; i < array_len; i++ ) {
            pc.pushIndent(".certs["+i+"]");
            certs[i].printout(pc);
            pc.popIndent();
        }
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    static public void marshallNull(MarshallContext mc) throws MarshallTypeError {
        throw new NullPointerException();
    }
 
    static public void printoutNull(PrintoutContext pc) {
        throw new NullPointerException();
    }

    public M_SKYCertList() { }

    public M_SKYCertList(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // The count word sizes the array, and then each M_SKYCert consumes its own fields from the
        // same context, one after another.
        int array_len = (int)uc.pullWord();
        certs = new M_SKYCert[ array_len ];
        for ( int i = 0; i < array_len; i++ ) {
            certs[i] = new M_SKYCert(uc);
        }
    }

    public M_SKYCertList(M_SKYCert[] certs) {
        this();
        this.certs = certs;
    }

    public M_SKYCert[] certs;
}
