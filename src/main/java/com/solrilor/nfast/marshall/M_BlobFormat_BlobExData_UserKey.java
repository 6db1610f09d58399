/*
 * Wraps a single key hash as a subtype of M_BlobFormat_BlobExData. The unmarshalling constructor
 * reads only hkar, matching the single field that marshall writes.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_BlobExData_UserKey extends M_BlobFormat_BlobExData
    implements Marshallable
{
    public M_BlobFormat_BlobExData_UserKey()
    {
    }

    public M_BlobFormat_BlobExData_UserKey(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        hkar=new M_KeyHash(context);
    }

    public M_BlobFormat_BlobExData_UserKey(M_KeyHash hkar)
    {
        this();
        this.hkar=hkar;
    }

    public M_KeyHash hkar;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * A tag of -1 means the caller knows no union tag. Any value other than -1 or 9 is rejected
     * before hkar is written.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=9)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_BlobExData_UserKey, tag not legal value (got "+tag+")");

        // A null hkar is reported as MarshallTypeError rather than written. Nothing has reached
        // the context at that point.
        if(null==hkar)
            throw new MarshallTypeError("Field hkar of M_BlobFormat_BlobExData_UserKey must not be null");
        hkar.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        context.pushIndent(".hkar");hkar.printout(context);context.popIndent();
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
     * This type has no representation for null, so both static null handlers always throw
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
