/*
 * Adds no fields or encoding logic of its own: construction and marshalling are those of
 * NFKM_String. The static null handlers forward to NFKM_String's, and NFKM_SoftCard calls them
 * when its name is null.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_UTF8String extends NFKM_String implements Marshallable {
    
    public NFKM_UTF8String() { }
    public NFKM_UTF8String(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    { super (uctx); }
    public NFKM_UTF8String(String x) {super(x);}
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	NFKM_String.marshallNull(m);
    }
    public static void printoutNull(PrintoutContext p) {
	NFKM_String.printoutNull(p);
    }
}
