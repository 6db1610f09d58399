/*
 * Carries an impath's state and remote-module parameters inside a length-prefixed envelope.
 * marshall writes a placeholder length word, then the state word and the remote module, then fills
 * in the real length and pads to a 4-byte boundary. The unmarshalling constructor uses the length
 * to find the end of the envelope and jumps there after reading its fields.
 */
package com.solrilor.nfast.marshall;

/** 
  * Information about local and remote Modules which can communicate.
  *
  */
public class M_ImpathInfo implements Marshallable
{
    /** 
      * Version of this structure, currently 0
      */
     public int v ;
    /** 
      * State of the Impath (see M_ImpathState)
      */
     public long state ;
    /** 
      * Communication parameters specific to the Remote Module type
      */
     public M_RemoteModule rm ;

    public M_ImpathInfo(
         )


    {
    }
    public M_ImpathInfo(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         int len =  (int)  uctx.pullWord() ;
         // end points just past the payload, so after state and rm are read, the position is
         // forced to end and any leftover bytes inside the envelope are skipped.
         int end = uctx.getPos()+len;
         state =  uctx.pullWord() ;
        if  ( state   < 0  ||  state   >= 4  )
        {
            throw new MarshallTypeError( "Field state of M_ImpathInfo must be >= 0 and < 4" );
        }
         rm = new M_RemoteModule(uctx) ;
        uctx.setPos( end ) ;
        uctx.skipPad(end) ;
    }





    public M_ImpathInfo(
        long state, M_RemoteModule rm)


    {
        this() ;
        // v is not part of the wire data: neither marshall nor the unmarshalling constructor
        // touches it, and it only shows up in printout.
        this.v = 0 ;
        this.state = state ;
        this.rm = rm ;
    }
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        int start = mctx.getPos() ;
        mctx.stuffWord(  0  ) ;
        if  ( state <0 || state >= 4  )
        {
            throw new MarshallTypeError( "Field state of M_ImpathInfo must be >= 0 and < 4" );
        }
        mctx.stuffWord( state ) ;
        if  ( null == rm )
        {
            throw new MarshallTypeError( "Field rm of M_ImpathInfo must not be null" );
        }
        rm.marshall(mctx) ;
        // The 4 subtracted is the length word itself, so len counts only state and rm. For
        // example, a 10-byte rm gives len 14; 14 & 3 is 2, so 2 pad bytes follow.
        int len = mctx.getPos()-start-4;
        mctx.pushWordAtPos(len, start) ;
        if  ( (len & 3) != 0 )
        {
            // pad to word boundary
            mctx.pad( 4 - (len&3) ) ;
        }
    }
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    public void printout(PrintoutContext pctx)
    {
        pctx.print(".v= "); pctx.print( v ) ;
        pctx.println("") ;
        pctx.println(".state= "+M_ImpathState.toString( state )+" "+state ) ;
        pctx.pushIndent(".rm" ) ;
        rm.printout(pctx) ;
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
