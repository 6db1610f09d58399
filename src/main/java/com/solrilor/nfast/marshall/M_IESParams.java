/*
 * Holds IES parameters as a tagged union: mode picks the variant and details holds that variant's
 * body. The unmarshalling constructor reads the mode word, range-checks it, and builds details
 * only for mode 1. marshall writes the mode word, then has details write itself, after checking
 * that details is present exactly when the mode needs it. printout walks the same two cases.
 * Equality, hashing and cloning are passed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_IESParams implements Marshallable
{
     /**
      * Tag word, valid only as 0 or 1; both the unmarshalling constructor and marshall reject any
      * other value with MarshallTypeError.
      */
     public long mode ;
     public M_IESCipherMode_IESDetails details ;

    public M_IESParams(
         )


    {
    }
    public M_IESParams(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         mode =  uctx.pullWord() ;
        if  ( mode   < 0  ||  mode   >= 2  )
        {
            throw new MarshallTypeError( "Field mode of M_IESParams must be >= 0 and < 2" );
        }
        // Mode 1 reads an XORwithHMAC body from the stream; mode 0 has no body, so details stays
        // null.
        switch( (int) mode  )
        {

            case (int) 1 :
            {
                 details = new M_IESCipherMode_IESDetails_XORwithHMAC(uctx) ;
            }
            break ;
            case (int) 0 :
            {
            }
            break ;
            default:
                throw new MarshallTypeError( "Unrecognised tag "+mode + " while unmarshaling variadic type" );
        }
    }



    /**
     * Stores both values without checks; a mismatched mode and details pair is only caught when
     * marshall runs.
     */
    public M_IESParams(
        long mode, M_IESCipherMode_IESDetails details)


    {
        this() ;
        this.mode = mode ;
        this.details = details ;
    }
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        if  ( mode <0 || mode >= 2  )
        {
            throw new MarshallTypeError( "Field mode of M_IESParams must be >= 0 and < 2" );
        }
        mctx.stuffWord( mode ) ;
        if  ( mode == 0  )
        {
            if  ( details != null )
            {
                throw new MarshallTypeError( "Field details was expected to be null for the variadic type tag "+mode );
            }
        }
        else
        {
            if  ( null == details )
            {
                throw new MarshallTypeError( "Field details of M_IESParams must not be null for the variadic type tag "+mode );
            }
            // The tag is passed along so the details object can write the body that matches it.
            details.marshall(mctx, (int) mode ) ;
        }
    }
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    public void printout(PrintoutContext pctx)
    {
        pctx.println(".mode= "+M_IESCipherMode.toString( mode )+" "+mode ) ;
        pctx.pushIndent(".details" ) ;
        switch( (int) mode  )
        {

            case (int) 1 :
            {
                pctx.pushIndent(".xorwithhmac" ) ;
                details.printout( pctx ) ;
                pctx.popIndent() ;
            }
            break ;
            case (int) 0 :
            {
                pctx.println(" empty" ) ;
            }
            break ;
            default:
        }
        pctx.popIndent() ;
    }
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException() ;
    }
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
