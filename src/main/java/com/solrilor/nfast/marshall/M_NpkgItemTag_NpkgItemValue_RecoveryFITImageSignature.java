/*
 * Represents the recovery-image signature item of the npkg item-value union, pairing an ASCII key
 * name with a cipher-text signature. Decoding in the unmarshalling constructor and encoding in
 * marshall walk the fields in the same order, keyname then signature. Its layout matches the
 * primary-image class exactly; only the accepted tag, 104, tells them apart. equals, hashCode and
 * clone rely on MarshallContext.
 */
package com.solrilor.nfast.marshall;

/**
 * A M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature object.
 */
public class M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature extends M_NpkgItemTag_NpkgItemValue
                                                                    implements Marshallable {
    public M_ASCIIString keyname;
    public M_CipherText signature;


    public M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature()
    {
    }

    public M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        keyname = new M_ASCIIString(uctx);
        signature = new M_CipherText(uctx);
    }

    public M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature(
        M_ASCIIString keyname,
        M_CipherText signature)
    {
        this();
        this.keyname = keyname;
        this.signature = signature;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
    {
        // Tag 103, or any value other than -1 and 104, is rejected, so a primary-image tag cannot
        // be paired with this type.
        if(lastTag!=-1 && lastTag!=104)
            throw new MarshallTypeError("While marshaling variadic field M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature, tag not legal value (got " + lastTag + ")");

        {
            // keyname may be null and is then written by M_ASCIIString.marshallNull; signature
            // below must be present.
            if (null == keyname) M_ASCIIString.marshallNull(mctx); else
                keyname.marshall(mctx);
        }

        if (null == signature)
            throw new MarshallTypeError("Field signature of M_NpkgItemTag_NpkgItemValue_RecoveryFITImageSignature must not be null");
        signature.marshall(mctx);

    }

    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError
    {
        // No null form exists for this item, so both null helpers throw NullPointerException.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException();
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".keyname");
        if (null == keyname) M_ASCIIString.printoutNull(pctx); else
            keyname.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".signature");
        signature.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }
}
