/*
 * Gives M_KeyID a separate type; decoding and both null handlers go straight to M_KeyID, and
 * nothing is added.
 */
package com.solrilor.nfast.marshall;

public class M_LocalKeyID extends M_KeyID implements Marshallable {
    public M_LocalKeyID () { };
    public M_LocalKeyID (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError { super(uctx); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_KeyID.marshallNull(m); }
    public static void printoutNull(PrintoutContext p) { M_KeyID.printoutNull(p); }
}
