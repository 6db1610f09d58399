/*
 * Reuses M_KeyID's fields and wire format under a separate type, adding no fields; construction
 * and the null marshalling and printout hooks all delegate to M_KeyID.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathID extends M_KeyID implements Marshallable
{
      // Inherits members from M_KeyID

    public M_ImpathID(
         )

    {
        super();
    }
    public M_ImpathID(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
         super(uctx) ;
    }

    public static void marshallNull(MarshallContext m)
    throws MarshallTypeError {
        M_KeyID.marshallNull(m) ;
    }

    public static void printoutNull(PrintoutContext p)
    {
        M_KeyID.printoutNull(p) ;
    }
}
