/*
 * Names a vector of module attribute signatures without adding fields: reading, marshalling and
 * null handling all come from M_wrap_vec_ModuleAttribSig, and the static null hooks just forward
 * to it.
 */
package com.solrilor.nfast.marshall;

public class M_ModuleAttribProof extends M_wrap_vec_ModuleAttribSig implements Marshallable {
    

    public M_ModuleAttribProof() {
    }

    public M_ModuleAttribProof(final UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        super(uctx);
    }

    public static void marshallNull(final MarshallContext m)
            throws MarshallTypeError {
        M_wrap_vec_ModuleAttribSig.marshallNull(m);
    }

    public static void printoutNull(final PrintoutContext p) {
        M_wrap_vec_ModuleAttribSig.printoutNull(p);
    }

}
