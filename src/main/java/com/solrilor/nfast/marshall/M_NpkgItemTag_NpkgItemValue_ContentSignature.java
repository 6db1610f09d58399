/*
 * Payload for tag 102: a key name followed by a cipher-text signature, read and written in that
 * order.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag_NpkgItemValue_ContentSignature extends M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_ASCIIString keyname;
    public M_CipherText signature;
    public M_NpkgItemTag_NpkgItemValue_ContentSignature () {}
    public M_NpkgItemTag_NpkgItemValue_ContentSignature (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            keyname = new M_ASCIIString (uctx);
            signature = new M_CipherText (uctx);
        }
    }
    public M_NpkgItemTag_NpkgItemValue_ContentSignature (M_ASCIIString keyname, M_CipherText signature)
    {
        this ();
        this.keyname = keyname;
        this.signature = signature;
    }
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Only -1 (standalone) or 102 pass this check.
        if (__last_tag != -1 && __last_tag != 102)
            throw new MarshallTypeError ("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_ContentSignature, tag not legal value (got "+__last_tag+")");
        // keyname may be null, in which case M_ASCIIString.marshallNull handles it. signature, by
        // contrast, is required, and a null throws after keyname has been written.
        if (keyname == null) M_ASCIIString.marshallNull (mctx); else
            keyname.marshall (mctx);
        if (null == signature)
            throw new MarshallTypeError ("Field signature of M_NpkgItemTag_NpkgItemValue_ContentSignature must not be null");
        signature.marshall (mctx);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".keyname");
        // Uses M_ASCIIString.printoutNull when keyname is null, keeping the .keyname label in the
        // output.
        if (keyname == null) M_ASCIIString.printoutNull (pctx); else
            keyname.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".signature");
        signature.printout (pctx);
        pctx.popIndent ();
    }
    public boolean equals( Object obj )
    {
        return MarshallContext.equals (this, obj);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode (this);
    }
    
    public Object clone ()
    {
        return MarshallContext.clone (this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException (); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException (); }
}
