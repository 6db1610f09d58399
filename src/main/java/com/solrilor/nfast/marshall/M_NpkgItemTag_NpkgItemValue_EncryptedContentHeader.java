/*
 * Payload for tag 201 describing an encrypted body: key name, key hash, IV and decrypted length,
 * read and written in that fixed order. keyname and decryptlength may be null and are then passed
 * to their type's null hooks. hashid and iv must be set for marshalling to succeed.
 */
package com.solrilor.nfast.marshall;

public class M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader extends M_NpkgItemTag_NpkgItemValue implements Marshallable
{
    public M_ASCIIString keyname;
    public M_KeyHashEx hashid;
    public M_IV iv;
    /**
     * Held as an M_Word64 and read as its own field after the IV.
     */
    public M_Word64 decryptlength;
    public M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader () {}
    /**
     * The field order here must match marshall; reordering either side would misalign every later
     * field.
     */
    public M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        {
            keyname = new M_ASCIIString (uctx);
            hashid = new M_KeyHashEx (uctx);
            iv = new M_IV (uctx);
            decryptlength = new M_Word64 (uctx);
        }
    }
    public M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader (M_ASCIIString keyname, M_KeyHashEx hashid, M_IV iv, M_Word64 decryptlength)
    {
        this ();
        this.keyname = keyname;
        this.hashid = hashid;
        this.iv = iv;
        this.decryptlength = decryptlength;
    }
    public void marshall (MarshallContext mctx) throws MarshallTypeError
    {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Only -1 (standalone) or 201 pass this check.
        if (__last_tag != -1 && __last_tag != 201)
            throw new MarshallTypeError ("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader, tag not legal value (got "+__last_tag+")");
        if (keyname == null) M_ASCIIString.marshallNull (mctx); else
            keyname.marshall (mctx);
        // A null hashid or iv throws, but only after keyname has already been written to mctx.
        if (null == hashid)
            throw new MarshallTypeError ("Field hashid of M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader must not be null");
        hashid.marshall (mctx);
        if (null == iv)
            throw new MarshallTypeError ("Field iv of M_NpkgItemTag_NpkgItemValue_EncryptedContentHeader must not be null");
        iv.marshall (mctx);
        if (decryptlength == null) M_Word64.marshallNull (mctx); else
            decryptlength.marshall (mctx);
    }
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".keyname");
        if (keyname == null) M_ASCIIString.printoutNull (pctx); else
            keyname.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".hashid");
        hashid.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".iv");
        iv.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".decryptlength");
        if (decryptlength == null) M_Word64.printoutNull (pctx); else
            decryptlength.printout (pctx);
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
