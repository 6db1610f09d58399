/*
 * Has the same content and wire form as M_NVMemRange and adds only its own type, passing
 * unmarshalling and null handling on to that class.
 */
package com.solrilor.nfast.marshall;

public class M_FileRange extends M_NVMemRange implements Marshallable {
    public M_FileRange() { }
    public M_FileRange(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super(uctx);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_NVMemRange.marshallNull(m); }
    public static void printoutNull(PrintoutContext p) { M_NVMemRange.printoutNull(p); }
}
