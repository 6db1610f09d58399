/*
 * Holds a module-key hash and a token hash as a subtype of M_BlobFormat_BlobExData, and reads or
 * writes them in a fixed order. The unmarshalling constructor reads hkm and then hkt, which
 * mirrors the write order in marshall, so the two must change together.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_BlobExData_Token extends M_BlobFormat_BlobExData
    implements Marshallable
{
    public M_BlobFormat_BlobExData_Token()
    {
    }

    public M_BlobFormat_BlobExData_Token(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        hkm=new M_KMHash(context);
        hkt=new M_TokenHash(context);
    }

    public M_BlobFormat_BlobExData_Token(M_KMHash hkm,M_TokenHash hkt)
    {
        this();
        this.hkm=hkm;
        this.hkt=hkt;
    }

    public M_KMHash hkm;
    public M_TokenHash hkt;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * A tag of -1 skips the check. Otherwise only 6 is accepted, and a wrong tag fails before
     * anything is written.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=6)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_BlobExData_Token, tag not legal value (got "+tag+")");

        // Each field is null-checked just before it is written, so if hkt is null, hkm has already
        // been written when the error is raised.
        if(null==hkm)
            throw new MarshallTypeError("Field hkm of M_BlobFormat_BlobExData_Token must not be null");
        hkm.marshall(context);
        if(null==hkt)
            throw new MarshallTypeError("Field hkt of M_BlobFormat_BlobExData_Token must not be null");
        hkt.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        context.pushIndent(".hkm");hkm.printout(context);context.popIndent();
        context.pushIndent(".hkt");hkt.printout(context);context.popIndent();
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
     * There is no null encoding for this type, so both static null handlers always throw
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
