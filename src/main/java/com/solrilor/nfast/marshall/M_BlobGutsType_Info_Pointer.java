/*
 * Holds a file spec as the info variant that M_BlobGuts builds for type word 1. The unmarshalling
 * constructor reads file from the context, and marshall writes it back after checking the tag.
 */
package com.solrilor.nfast.marshall;

public class M_BlobGutsType_Info_Pointer extends M_BlobGutsType_Info
    implements Marshallable
{
    public M_BlobGutsType_Info_Pointer()
    {
    }

    public M_BlobGutsType_Info_Pointer(UnmarshallContext context)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        file=new M_FileSpec(context);
    }

    public M_BlobGutsType_Info_Pointer(M_FileSpec file)
    {
        this();
        this.file=file;
    }

    public M_FileSpec file;

    public void marshall(MarshallContext context)
        throws MarshallTypeError
    {
        marshall(context,-1);
    }

    /**
     * M_BlobGuts passes its type word as the tag. Only -1, meaning unchecked, or 1 is legal, so a
     * M_BlobGuts whose type is 0 fails here.
     */
    public void marshall(MarshallContext context,int tag)
        throws MarshallTypeError
    {
        if(tag!=-1 && tag!=1)
            throw new MarshallTypeError("While marshaling variadic field M_BlobGutsType_Info_Pointer, tag not legal value (got "+tag+")");

        // A null file raises MarshallTypeError before its bytes are written.
        if(null==file)
            throw new MarshallTypeError("Field file of M_BlobGutsType_Info_Pointer must not be null");
        file.marshall(context);
    }

    public void printout(PrintoutContext context)
    {
        context.pushIndent(".file");file.printout(context);context.popIndent();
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
     * There is no null encoding for this variant, so both static null handlers always throw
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
