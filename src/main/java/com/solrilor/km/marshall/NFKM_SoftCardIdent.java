/*
 * Gives soft card identifiers their own type while reusing M_Hash unchanged. Both constructors
 * delegate to it, and the null handlers forward to M_Hash's, so an identifier has exactly the wire
 * form and printout of a hash.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_Hash;
import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_SoftCardIdent extends M_Hash implements Marshallable {
     
    
    public NFKM_SoftCardIdent() { }
    public NFKM_SoftCardIdent(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    { super (uctx); }
    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	M_Hash.marshallNull(m);
    }
    public static void printoutNull(PrintoutContext p) {
	M_Hash.printoutNull(p);
    }
}
