/*
 * Wraps a vector of words as its own marshallable type. Construction, unmarshalling and both null
 * helpers all defer to M_wrap_vec_Word.
 */
package com.solrilor.nfast.marshall;

public class M_ImpathKXGroupSelection extends M_wrap_vec_Word implements Marshallable {
	public M_ImpathKXGroupSelection() { super(); }
	public M_ImpathKXGroupSelection(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError { super(uc); }

	public static void marshallNull(MarshallContext mc) throws MarshallTypeError { M_wrap_vec_Word.marshallNull(mc); }
	public static void printoutNull(PrintoutContext pc) { M_wrap_vec_Word.printoutNull(pc); }
};
