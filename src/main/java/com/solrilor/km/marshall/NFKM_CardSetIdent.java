/*
 * Gives a distinct type to an M_Hash value used as a card set identifier. It adds no fields, so
 * decoding, encoding and null handling all come from M_Hash.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_CardSetIdent extends M_Hash implements Marshallable {
// Unmarshalling constructor
    public NFKM_CardSetIdent(UnmarshallContext uctx) 
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super(uctx);



    }

    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError
    {
        // Delegates instead of throwing, so a null identifier is handled the way M_Hash handles
        // one.
        M_Hash.marshallNull(m);
    }

    public NFKM_CardSetIdent() {
        super();
    }
    public static void printoutNull(PrintoutContext p) {
        M_Hash.printoutNull(p);
    }
}
