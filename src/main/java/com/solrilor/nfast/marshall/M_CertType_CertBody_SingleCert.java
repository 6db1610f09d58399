/*
 * Holds the single-certificate variant of a certificate body: public key data, a signature and an
 * optional signed message. The unmarshalling constructor reads the three fields from an
 * UnmarshallContext in a fixed order, and marshall writes them back in that same order, so the two
 * must stay in step for data to round-trip. printout shows each field under a labelled indent. Key
 * data and signature must be non-null to marshall, while a null message is written in its null
 * form.
 */
package com.solrilor.nfast.marshall;

/**
 * Structure or union marshalling type M_CertType_CertBody_SingleCert 
 * 
 *   * syntax: marshall
 *   * syntax: printout
 * 
 * @see com.solrilor.nfast.marshall.Marshallable
 */
public class M_CertType_CertBody_SingleCert extends M_CertType_CertBody implements Marshallable
{
    public M_KeyData pubkeydata;
    public M_CipherText signature;
    public M_ByteBlock certsignmsg;

    public M_CertType_CertBody_SingleCert()
    {
    }

    public
    M_CertType_CertBody_SingleCert(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,
               MarshallTypeError
    {
        // The order here (key data, then signature, then message) must match the order in
        // marshall; each constructor consumes its own bytes from uctx.
        pubkeydata = new M_KeyData(uctx);
        signature = new M_CipherText(uctx);
        certsignmsg = new M_ByteBlock(uctx);
    }

    public
    M_CertType_CertBody_SingleCert(M_KeyData __p_pubkeydata,
                                   M_CipherText __p_signature,
                                   M_ByteBlock __p_certsignmsg)
    {
        this();
        pubkeydata = __p_pubkeydata;
        signature = __p_signature;
        certsignmsg = __p_certsignmsg;
    }

    public void
    marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        // Passing -1 means no tag was given, so the tag check below is skipped.
        marshall(mctx, -1);
    }

    public void
    marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only tag 2 is accepted, the value of M_CertType.SingleCert; for example, a tag of 3
        // throws MarshallTypeError.
        if ( __last_tag != -1 && __last_tag != 2 )
            throw new MarshallTypeError("While marshaling variadic field M_CertType_CertBody_SingleCert, tag not legal value (got " + __last_tag + ")");
        if ( null == pubkeydata )
            throw new MarshallTypeError("Field pubkeydata of M_CertType_CertBody_SingleCert must not be null");
        pubkeydata.marshall(mctx);
        if ( null == signature )
            throw new MarshallTypeError("Field signature of M_CertType_CertBody_SingleCert must not be null");
        signature.marshall(mctx);
        // A missing message is not an error: it is written through M_ByteBlock.marshallNull so the
        // field still takes its place in the stream.
        if ( certsignmsg == null ) {
            M_ByteBlock.marshallNull(mctx);
        } else {
            certsignmsg.marshall(mctx);
        }
    }

    public void
    printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".pubkeydata");
        pubkeydata.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".signature");
        signature.printout(pctx);
        pctx.popIndent();

        pctx.pushIndent(".certsignmsg");
        if ( certsignmsg == null ) {
            // A null message is printed through M_ByteBlock.printoutNull, still under the
            // ".certsignmsg" label.
            M_ByteBlock.printoutNull(pctx);
        } else {
            certsignmsg.printout(pctx);
        }
        pctx.popIndent();

    }


    public boolean
    equals(Object obj) { return MarshallContext.equals(this,obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object
    clone() { return MarshallContext.clone(this); }

    /**
     * Always throws NullPointerException, so this structure cannot be marshalled in a null form.
     */
    static public void
    marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        // you appear to have called marshallNull on a Marshallable semantic type
        // I cannot do this.
        throw new NullPointerException();
    }

    static public void
    printoutNull(PrintoutContext p)
    {
        // you appear to have called printoutNull on a Marshallable semantic type
        // I cannot do this.
        throw new NullPointerException();
    }
}
