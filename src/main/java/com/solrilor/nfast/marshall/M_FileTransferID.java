/*
 * Defines a key-ID-shaped marshalled value whose encoding, decoding and null handling all come
 * unchanged from M_KeyID.
 */
package com.solrilor.nfast.marshall;

public class M_FileTransferID extends M_KeyID implements Marshallable
{
    public M_FileTransferID() {
    }

    /**
     * Reads the value exactly as M_KeyID does.
     */
    public M_FileTransferID(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super(uctx);
    }

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        M_KeyID.marshallNull(m);
    }

    public static void printoutNull(PrintoutContext p) {
        M_KeyID.printoutNull(p);
    }
}
