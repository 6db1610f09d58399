/*
 * Gives M_Hash a distinct type; decoding, null marshalling and null printing are all passed
 * straight to M_Hash, and no fields or checks are added.
 */
package com.solrilor.nfast.marshall;

public class M_LimitID extends M_Hash implements Marshallable {
    public M_LimitID () { };
    public M_LimitID (UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError { super(uctx); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_Hash.marshallNull(m); }
    public static void printoutNull(PrintoutContext p) { M_Hash.printoutNull(p); }
}
