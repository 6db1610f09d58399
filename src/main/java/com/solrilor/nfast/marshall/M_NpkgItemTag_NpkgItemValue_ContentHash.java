/*
 * Payload for tag 101 holding a single cipher-text hash, which is read from and written to the
 * stream as that one field.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag_NpkgItemValue_ContentHash extends M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_CipherText hash;
    public M_NpkgItemTag_NpkgItemValue_ContentHash () {}
    public M_NpkgItemTag_NpkgItemValue_ContentHash (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            hash = new M_CipherText (uctx);
        }
    }
    public M_NpkgItemTag_NpkgItemValue_ContentHash (M_CipherText hash)
    {
        this ();
        this.hash = hash;
    }
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        // -1 marks a standalone marshal, which skips the tag check.
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Accepts only -1 or 101, so this payload cannot be written under another item tag.
        if (__last_tag != -1 && __last_tag != 101)
            throw new MarshallTypeError ("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_ContentHash, tag not legal value (got "+__last_tag+")");
        // hash is required: a null fails with MarshallTypeError before anything is written.
        if (null == hash)
            throw new MarshallTypeError ("Field hash of M_NpkgItemTag_NpkgItemValue_ContentHash must not be null");
        hash.marshall (mctx);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".hash");
        hash.printout (pctx);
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
