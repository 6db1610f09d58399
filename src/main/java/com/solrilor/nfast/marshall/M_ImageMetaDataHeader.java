/*
 * Pairs a length word with a hash and moves them to and from the wire in that order, len first,
 * then hash. Construction from a stream reads both parts, marshall writes them back, and printout
 * shows each under its own indent.
 */
package com.solrilor.nfast.marshall;

public class M_ImageMetaDataHeader implements Marshallable
{
     public M_Word len ;
     public M_Hash hash ;

    public M_ImageMetaDataHeader(
         )


    {
    }
    public M_ImageMetaDataHeader(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         len = new M_Word(uctx) ;
         hash = new M_Hash(uctx) ;
    }






    public M_ImageMetaDataHeader(
        long len, M_Hash hash)


    {
        this() ;
        // The raw length is wrapped in an M_Word here, so callers pass a plain long.
        this.len = new M_Word(len) ;
        this.hash = hash ;
    }
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        // A missing len is handed to M_Word's own null marshalling, while a missing hash is
        // refused outright below.
        if  ( null == len ) 
        {
            M_Word.marshallNull( mctx ) ;
        }
        else
        {
            len.marshall(mctx) ;
        }
        if  ( null == hash )
        {
            throw new MarshallTypeError( "Field hash of M_ImageMetaDataHeader must not be null" );
        }
        hash.marshall(mctx) ;
    }
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".len" ) ;
        if  ( null == len )
        {
            M_Word.printoutNull( pctx ) ;
        }
        else
        {
            len.printout(pctx) ;
        }
        pctx.popIndent() ;
        pctx.pushIndent(".hash" ) ;
        hash.printout(pctx) ;
        pctx.popIndent() ;
    }
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException() ;
    }
    /**
     * Equality, hashing and cloning are delegated to MarshallContext helpers rather than written
     * per field.
     */
    public boolean equals(Object obj)
    {
        return MarshallContext.equals( this, obj ) ;
    }
    public int hashCode()
    {
        return MarshallContext.hashCode( this ) ;
    }
    public Object clone()
    {
        return MarshallContext.clone( this ) ;
    }
}
