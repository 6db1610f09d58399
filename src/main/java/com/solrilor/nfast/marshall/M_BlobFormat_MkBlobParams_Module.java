/*
 * Carries one module-key hash as a subtype of M_BlobFormat_MkBlobParams. The unmarshalling
 * constructor reads hkm, which is the only field marshall writes.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_MkBlobParams_Module extends M_BlobFormat_MkBlobParams
    implements Marshallable
{
    public M_BlobFormat_MkBlobParams_Module()
    {
    }

    public M_BlobFormat_MkBlobParams_Module(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        hkm=new M_KMHash(context);
    }

    public M_BlobFormat_MkBlobParams_Module(M_KMHash hkm)
    {
        this();
        this.hkm=hkm;
    }

    public M_KMHash hkm;

    public void marshall(MarshallContext context)
            throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * A tag of -1 skips the check. Otherwise only 5 is legal, and any other tag fails before
     * output.
     */
    public void marshall(MarshallContext context,int tag)
            throws MarshallTypeError
    {
        if(tag!=-1 && tag!=5)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_MkBlobParams_Module, tag not " +
                    "legal value (got "+tag+")");

        // Unlike the key-ID subtypes, which pass a null field to a static handler, a null hkm here
        // ends marshalling with MarshallTypeError.
        if(null==hkm)
            throw new MarshallTypeError("Field hkm of M_BlobFormat_MkBlobParams_Module must not be null");
        hkm.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        context.pushIndent(".hkm");hkm.printout(context);context.popIndent();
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
     * This type has no null encoding, so both static null handlers always throw
     * NullPointerException.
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
