/*
 * Client identifier record that reuses M_Hash unchanged: its reading constructor lets M_Hash
 * consume the input, and both null helpers forward to M_Hash's own.
 */
package com.solrilor.nfast.marshall;

public class M_ClientID extends M_Hash implements Marshallable {
    public M_ClientID() {
    }

    public M_ClientID(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft,MarshallTypeError {
        super(uctx);
    }

    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        M_Hash.marshallNull(m);
    }

    public static void printoutNull(PrintoutContext p)
    {
        M_Hash.printoutNull(p);
    }

}
