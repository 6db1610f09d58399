/*
 * Carries one key ID, idkt, as a subtype of M_BlobFormat_MkBlobParams. The unmarshalling
 * constructor reads it, and marshall writes it back after the tag check.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_MkBlobParams_Token extends M_BlobFormat_MkBlobParams
    implements Marshallable
{
    public M_BlobFormat_MkBlobParams_Token()
    {
    }

    public M_BlobFormat_MkBlobParams_Token(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        idkt=new M_KeyID(context);
    }

    public M_BlobFormat_MkBlobParams_Token(M_KeyID idkt)
    {
        this();
        this.idkt=idkt;
    }

    public M_KeyID idkt;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * A tag of -1 skips the check. Otherwise only 6 is accepted, and a wrong tag fails before
     * output.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=6)
            throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_MkBlobParams_Token, tag not legal value (got "+tag+")");

        // A null idkt is delegated to M_KeyID.marshallNull instead of being rejected in this
        // method.
        if(idkt==null) {M_KeyID.marshallNull(context);} else idkt.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        // A null idkt is printed through M_KeyID.printoutNull, and the pushed indent is popped
        // whichever branch runs.
        context.pushIndent(".idkt");if(idkt==null) {M_KeyID.printoutNull(context);} else idkt.printout(context);context.popIndent();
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
    public static void marshallNull(MarshallContext context) throws MarshallTypeError {throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext context){throw new NullPointerException();
    }
}
