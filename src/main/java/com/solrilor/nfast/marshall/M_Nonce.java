/*
 * Reuses the hash type's wire format unchanged, reading through M_Hash's constructor and sending
 * its null cases to M_Hash's null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Nonce extends M_Hash implements Marshallable {
    public M_Nonce() {
    }

    public M_Nonce(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	super(uctx);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	M_Hash.marshallNull(m);
    }
    public static void printoutNull(PrintoutContext p) {
	M_Hash.printoutNull(p);
    }
}
