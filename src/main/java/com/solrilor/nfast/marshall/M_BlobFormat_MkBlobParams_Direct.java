/*
 * Carries one key ID as a subtype of M_BlobFormat_MkBlobParams. The unmarshalling constructor
 * reads idki from the context, and marshall writes it back after checking the tag.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_MkBlobParams_Direct extends M_BlobFormat_MkBlobParams
    implements Marshallable
{
    public M_BlobFormat_MkBlobParams_Direct()
    {
    }

    public M_BlobFormat_MkBlobParams_Direct(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        idki=new M_KeyID(context);
    }

    public M_BlobFormat_MkBlobParams_Direct(M_KeyID idki)
    {
        this();
        this.idki=idki;
    }

    public M_KeyID idki;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * A tag of -1 skips the check. Otherwise only 7 is legal, and any other value fails before
     * anything is written.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=7)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_MkBlobParams_Direct, tag not legal value (got "+tag+")");

        // A null idki is not rejected here but handed to M_KeyID.marshallNull, which decides what
        // a missing key ID produces.
        if(idki==null) {M_KeyID.marshallNull(context);} else idki.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        // Printing follows the same rule: a null idki goes to M_KeyID.printoutNull, and the indent
        // pushed first is popped on both paths.
        context.pushIndent(".idki");if(idki==null) {M_KeyID.printoutNull(context);} else idki.printout(context);context.popIndent();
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
