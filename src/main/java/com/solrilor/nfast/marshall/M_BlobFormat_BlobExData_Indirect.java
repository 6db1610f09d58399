/*
 * Holds a key hash and a ciphertext as a subtype of M_BlobFormat_BlobExData, and reads or writes
 * them as one record. The unmarshalling constructor reads hkar and then ktr_crypted, which is the
 * same order marshall writes them in, so any change to one order must be made in the other.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_BlobExData_Indirect extends M_BlobFormat_BlobExData
    implements Marshallable
{
    public M_BlobFormat_BlobExData_Indirect()
    {
    }

    /**
     * Reads fields straight from the context's current position; no tag is read here, so the
     * caller must already have chosen this subtype.
     */
    public M_BlobFormat_BlobExData_Indirect(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        hkar=new M_KeyHash(context);
        ktr_crypted=new M_CipherText(context);
    }

    public M_BlobFormat_BlobExData_Indirect(M_KeyHash hkar,M_CipherText ktr_crypted)
    {
        this();
        this.hkar=hkar;
        this.ktr_crypted=ktr_crypted;
    }

    public M_KeyHash hkar;
    public M_CipherText ktr_crypted;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * The tag is -1 when no union tag is known. The only other legal value is 8, and any other tag
     * is rejected before anything is written.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=8)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_BlobExData_Indirect, tag not legal value (got "+tag+")");

        if(null==hkar)
            throw new MarshallTypeError("Field hkar of M_BlobFormat_BlobExData_Indirect must not be null");
        hkar.marshall(context);
        // This check runs after hkar has been written, so a null ktr_crypted fails with part of
        // the record already in the context.
        if(null==ktr_crypted)
            throw new MarshallTypeError("Field ktr_crypted of M_BlobFormat_BlobExData_Indirect must not be null");
        ktr_crypted.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        context.pushIndent(".hkar");hkar.printout(context);context.popIndent();
        context.pushIndent(".ktr_crypted");ktr_crypted.printout(context);context.popIndent();
    }

    public boolean equals(Object object)
    {
        return MarshallContext.equals(this,object);
    }
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    /**
     * A null instance of this type has no encoding, so both the marshall and printout paths for
     * null always end in NullPointerException.
     */
    public static void marshallNull(MarshallContext context)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext context)
    {
        throw new NullPointerException();
    }
}
