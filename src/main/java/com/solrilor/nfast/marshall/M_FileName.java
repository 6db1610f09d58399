/*
 * Gives an M_ASCIIString its own type as a file name; construction, reading and null handling all
 * go to the base class.
 */
package com.solrilor.nfast.marshall;

public class M_FileName extends M_ASCIIString implements Marshallable {
    public M_FileName() { }
    public M_FileName(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super(uctx);
    }

    public M_FileName(String x) { super(x); }

    /**
     * Delegates to the base class, so a null name gets whatever null handling M_ASCIIString
     * defines.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { M_ASCIIString.marshallNull(m); }
    public static void printoutNull(PrintoutContext p) { M_ASCIIString.printoutNull(p); }
}
