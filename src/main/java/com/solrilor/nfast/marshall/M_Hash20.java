/*
 * Gives the 20-byte M_Hash its own type name while inheriting all reading, writing, comparison and
 * null handling from it.
 */
package com.solrilor.nfast.marshall;

public class M_Hash20 extends M_Hash implements Marshallable
{

    public M_Hash20() {
    }

    public M_Hash20(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        super(uctx);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        M_Hash.marshallNull(m);
    }

    public static void printoutNull(PrintoutContext p) {
        M_Hash.printoutNull(p);
    }
}
