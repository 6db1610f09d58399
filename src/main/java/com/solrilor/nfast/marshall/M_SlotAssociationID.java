package com.solrilor.nfast.marshall;

/**
 * Dynamic-slot association identifier carried as a plain word; all behaviour comes from M_Word.
 */
public class M_SlotAssociationID
extends M_Word implements Marshallable {


	public M_SlotAssociationID() {
		super();
	}

	public M_SlotAssociationID(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError{
		super(uctx);
	}

	public M_SlotAssociationID(long x) {
		super(x);
	}
        /**
         * Null marshalling and printing go straight to M_Word, so a null ID is written exactly as
         * a null word.
         */
        public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_Word.marshallNull(m); }
        public static void printoutNull(PrintoutContext p) { M_Word.printoutNull(p); }
}
