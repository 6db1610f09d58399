/*
 * Wraps a fixed 4-byte IPv4 address for the marshalling layer. The unmarshalling constructor reads
 * exactly 4 bytes, and marshall writes them back after a null and length check. Equality, hashing
 * and cloning all work on the byte contents, not the array reference.
 */
package com.solrilor.nfast.marshall;

import java.util.Arrays;

public class M_IPv4Address implements Marshallable
{
     public byte [] value ; // byte 4

    public M_IPv4Address(
         )


    {
    }
    public M_IPv4Address(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         // The 4 bytes are taken in wire order with no conversion.
         value =  uctx.pullBytes( 4 ) ;
        // Skip padding
        uctx.skipPad(4) ;
    }


    /**
     * Keeps the given array itself, not a copy, and does not check its length; a wrong length is
     * only rejected by marshall.
     */
    public M_IPv4Address( byte [] b)


    {
        this.
        value =  b ;
    }
    public void marshall(MarshallContext mctx)
    throws MarshallTypeError
    {
        if  ( null == value )
        {
            throw new MarshallTypeError( "M_IPv4Address.value must not be null (expected a byte[4])" );
        }
        if  ( value.length != 4 )
        {
            throw new MarshallTypeError( "M_IPv4Address.value is wrong length (expected 4, got "+value.length+")" );
        }
        mctx.addBytes(  this.value ) ;
    }
    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        throw new NullPointerException() ;
    }
    public void printout(PrintoutContext pctx)
    {
                pctx.print("= " ) ;
        pctx.print( this.value ) ;
    }
    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException() ;
    }
    public boolean equals(Object obj)
    {
        if  ( !(obj instanceof M_IPv4Address) )
        {
            return false;
        }
        M_IPv4Address eobj = (M_IPv4Address) obj ;
        return Arrays.equals(this.value, eobj.value ) ;
    }
    public int hashCode()
    {
        if  ( null == value )
        {
            return 0 ;
        }
        int hh = 271828182;
        for (int i=0; i<value.length ; i++ )
        {
            // Bytes are signed, so a byte of 0xFF adds -1. A null value hashes to 0, which agrees
            // with equals, where two null arrays compare equal.
            hh = hh * 31 + value[i] ;
        }
        return hh ;
    }
    public Object clone()
    {
        if  ( null == value )
        {
            return new M_IPv4Address() ;
        }
        int l = value.length ;
        // Copies the bytes so the clone and the original never share an array.
        byte [] dupe = new byte[ l ] ;
        System.arraycopy(value, 0, dupe, 0, l) ;
        return new M_IPv4Address( dupe ) ;
    }
}
