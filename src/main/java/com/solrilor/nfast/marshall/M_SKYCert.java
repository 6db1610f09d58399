/*
 * Carries a public-key byte block, a ciphertext signature and a second byte block, and writes,
 * prints and reads them in the order blobpubka, signature, certsignmsg. The two byte blocks defer
 * to M_ByteBlock when null. The signature has no null form, and marshall rejects a null one with
 * MarshallTypeError.
 */
package com.solrilor.nfast.marshall;

public class M_SKYCert implements Marshallable {

    public void marshall(MarshallContext mc) throws MarshallTypeError {
        if ( blobpubka != null ) blobpubka.marshall(mc); else M_ByteBlock.marshallNull(mc);
        // A null signature stops marshalling after blobpubka has already been written to the
        // context, so the caller is left with a partial record in mc.
        if ( signature != null ) signature.marshall(mc); else throw new MarshallTypeError("Field signature of M_SKYCert must not be null");
        if ( certsignmsg != null ) certsignmsg.marshall(mc); else M_ByteBlock.marshallNull(mc);
    }

    public void printout(PrintoutContext pc) {
        pc.pushIndent(".blobpubka");
        if ( blobpubka != null ) blobpubka.printout(pc); else M_ByteBlock.printoutNull(pc);
        pc.popIndent();
        pc.pushIndent(".signature");
        signature.printout(pc);
        pc.popIndent();
        pc.pushIndent(".certsignmsg");
        if ( certsignmsg != null ) certsignmsg.printout(pc); else M_ByteBlock.printoutNull(pc);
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

    public M_SKYCert() { }

    public M_SKYCert(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
        // Pulls the three fields in exactly the order marshall writes them, because each
        // constructor consumes its bytes from the shared context in turn.
        this.blobpubka = new M_ByteBlock(uc);
        this.signature = new M_CipherText(uc);
        this.certsignmsg = new M_ByteBlock(uc);
    }

    public M_SKYCert(M_ByteBlock blobpubka, M_CipherText signature, M_ByteBlock certsignmsg) {
        this();
        this.blobpubka = blobpubka;
        this.signature = signature;
        this.certsignmsg = certsignmsg;
    }

    public M_ByteBlock blobpubka;
    public M_CipherText signature;
    public M_ByteBlock certsignmsg;
}
