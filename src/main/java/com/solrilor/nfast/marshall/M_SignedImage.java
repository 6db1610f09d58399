/*
 * Pairs a counted array of M_SEECertData with an image byte block, writing the count word, then
 * each certificate, then the image. printout and the UnmarshallContext constructor walk the same
 * order, so the image follows the last certificate in the stream.
 */
package com.solrilor.nfast.marshall;

public class M_SignedImage implements Marshallable {

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        // A null certs array is written as count 0, so unmarshalling returns an empty array rather
        // than null.
        int array_len = (certs == null) ? 0 : certs.length;
        mc.stuffWord(array_len);
        for ( int i = 0; i < array_len; i++ ) {
            // A null element throws MarshallTypeError after the count and any earlier certificates
            // have been written, and the image is never reached.
            if ( certs[i] != null ) certs[i].marshall(mc); else throw new MarshallTypeError("Member "+i+" of field certs of M_SignedImage must not be null");
        }
        // Unlike the certificate elements, a null image is not rejected here. It is passed to
        // M_ByteBlock.marshallNull.
        if ( image != null ) image.marshall(mc); else M_ByteBlock.marshallNull(mc);
    }

    public void printout(PrintoutContext pc) {
        int array_len = (certs == null) ? 0 : certs.length;
        pc.println(".n_certs= "+array_len);
        for ( int i = 0; i < array_len; i++ ) {
            pc.pushIndent(".certs["+i+"]");
            certs[i].printout(pc);
            pc.popIndent();
        }
        pc.pushIndent(".image");
        if ( image != null ) image.printout(pc); else M_ByteBlock.printoutNull(pc);
        pc.popIndent();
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

    public M_SignedImage() { }

    public M_SignedImage(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        int array_len = (int)uc.pullWord();
        certs = new M_SEECertData[ array_len ];
        for ( int i = 0; i < array_len; i++ ) {
            certs[i] = new M_SEECertData(uc);
        }
        // The image is read only after all array_len certificates have been consumed, matching the
        // order in marshall.
        this.image = new M_ByteBlock(uc);
    }

    public M_SignedImage(M_SEECertData[] certs, M_ByteBlock image) {
        this();
        this.certs = certs;
        this.image = image;
    }

    public M_SEECertData[] certs;
    public M_ByteBlock image;
}
