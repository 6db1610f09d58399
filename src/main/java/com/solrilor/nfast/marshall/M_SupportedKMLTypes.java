package com.solrilor.nfast.marshall;

/**
 * The KML types supported by a module. Adds no fields of its own; the wire format and null
 * handling are exactly those of M_wrap_vec_Word.
 */
public class M_SupportedKMLTypes extends M_wrap_vec_Word implements Marshallable {
	public M_SupportedKMLTypes() { super(); }
	/**
	 * Reads exactly what M_wrap_vec_Word reads; stream errors pass up unchanged.
	 */
	public M_SupportedKMLTypes(UnmarshallContext uc) throws UnmarshallNoDataLeft,MarshallTypeError { super(uc); }

	/**
	 * A null is handled the same as a null M_wrap_vec_Word.
	 */
	public static void marshallNull(MarshallContext mc) throws MarshallTypeError { M_wrap_vec_Word.marshallNull(mc); }
	public static void printoutNull(PrintoutContext pc) { M_wrap_vec_Word.printoutNull(pc); }
};
