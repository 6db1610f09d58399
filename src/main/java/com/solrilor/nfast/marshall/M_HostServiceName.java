/*
 * An M_ASCIIString under another type name: reading, writing, construction and the null helpers
 * all defer to M_ASCIIString, with no added fields or checks.
 */
package com.solrilor.nfast.marshall;

public class M_HostServiceName extends com.solrilor.nfast.marshall.M_ASCIIString implements Marshallable {
	public M_HostServiceName() { }
	public M_HostServiceName(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		super(uctx);
	}
	public M_HostServiceName(java.lang.String x) {
		super(x);
	}
	public static void marshallNull(MarshallContext m)
	throws MarshallTypeError {
		M_ASCIIString.marshallNull(m);
	}
	public static void printoutNull(PrintoutContext p) {
		M_ASCIIString.printoutNull(p);
	}
}
