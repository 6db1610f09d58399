/*
 * Reuses M_ASCIIString's wire form under this package's own string type.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.M_ASCIIString;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_String extends M_ASCIIString implements Marshallable {
    
    public NFKM_String() { }
    /**
     * Sets the inherited s field directly instead of going through a superclass constructor.
     */
    public NFKM_String(String ss) {s = ss;}
    public NFKM_String(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    { super (uctx); }
}
