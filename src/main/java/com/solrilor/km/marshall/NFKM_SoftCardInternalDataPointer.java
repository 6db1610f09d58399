/*
 * Stands for a soft card field that carries no data on the wire: marshall writes nothing, the
 * unmarshalling constructor reads nothing and printout emits an empty line. Having no state, all
 * instances of this exact class compare equal and share one fixed hash code.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_SoftCardInternalDataPointer implements Marshallable {
	
    
    public NFKM_SoftCardInternalDataPointer () {}
    
    public NFKM_SoftCardInternalDataPointer (UnmarshallContext uctx)
	throws UnmarshallNoDataLeft
    { }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
    { }
    
    /**
     * A null value cannot be marshalled, so the intern field of NFKM_SoftCard must be set before
     * that record is marshalled.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
	throw new NullPointerException();
    }
    
    public void printout(PrintoutContext pctx) {
	pctx.println(
			"");
    }
    
    public static void printoutNull(PrintoutContext pctx) {
	throw new NullPointerException();
    }
    
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	return obj.getClass() == this.getClass();
    }
    
    public int hashCode() {
	return 0x30;
    }
    
    public Object clone() {
	return new NFKM_SoftCardInternalDataPointer();
    }
}
