/*
 * Gives slot identifiers their own type. Storage, marshalling and printing all come from M_Word,
 * and the null handlers forward to M_Word's.
 */
package com.solrilor.nfast.marshall;

public class M_SlotID
extends M_Word implements Marshallable {


	public M_SlotID() {
		super();
	}

	public M_SlotID(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError{
		super(uctx);
	}

	public M_SlotID(long x) {
		super(x);
	}
        public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_Word.marshallNull(m); }
        public static void printoutNull(PrintoutContext p) { M_Word.printoutNull(p); }
}
