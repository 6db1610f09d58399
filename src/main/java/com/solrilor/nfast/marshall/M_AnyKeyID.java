package com.solrilor.nfast.marshall;

/**
 * Specialisation of {@link M_KeyID}. The <code>M_AnyKeyID</code> type is marshalled exactly the same way as KeyID (and, indeed, is a direct subclass).
 */
public class M_AnyKeyID extends M_KeyID implements Marshallable {
    public M_AnyKeyID()
    {
    }

    /**
     * Reads exactly as an M_KeyID does, since the wire form is the same.
     */
    public M_AnyKeyID(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        super(uctx);
    }

    /**
     * Null handling is the parent type's.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        M_KeyID.marshallNull(mctx);
    }
    public static void printoutNull(PrintoutContext pctx) {
        M_KeyID.printoutNull(pctx);
    }
}
