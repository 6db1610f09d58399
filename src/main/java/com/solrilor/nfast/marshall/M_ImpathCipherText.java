/*
 * Holds a byte block c followed by a cipher-text mac, read and written in that order. Marshalling
 * accepts a null c by deferring to M_ByteBlock's null handling but rejects a null mac. printout
 * follows the same order under .c and .mac indents.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathCipherText implements Marshallable
{
     public M_ByteBlock c ;
     public M_CipherText mac ;

    public M_ImpathCipherText(
         )


    {
    }
    public M_ImpathCipherText(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         c = new M_ByteBlock(uctx) ;
         mac = new M_CipherText(uctx) ;
    }






    /**
     * Stores both references as given, with no null checks; the mac rule is only enforced when
     * marshall runs.
     */
    public M_ImpathCipherText(
        M_ByteBlock c, M_CipherText mac)


    {
        this() ;
        this.c = c ;
        this.mac = mac ;
    }
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        // The field order here must match the unmarshalling constructor, which reads c before mac.
        if  ( null == c ) 
        {
            M_ByteBlock.marshallNull( mctx ) ;
        }
        else
        {
            c.marshall(mctx) ;
        }
        if  ( null == mac )
        {
            throw new MarshallTypeError( "Field mac of M_ImpathCipherText must not be null" );
        }
        mac.marshall(mctx) ;
    }
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".c" ) ;
        if  ( null == c )
        {
            M_ByteBlock.printoutNull( pctx ) ;
        }
        else
        {
            c.printout(pctx) ;
        }
        pctx.popIndent() ;
        pctx.pushIndent(".mac" ) ;
        mac.printout(pctx) ;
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
