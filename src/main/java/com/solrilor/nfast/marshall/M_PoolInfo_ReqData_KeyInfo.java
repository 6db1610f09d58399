/*
 * Carries the key that a KeyInfo pool-info request asks about. The unmarshalling constructor reads
 * just an M_KeyID, with no tag word. The tagged marshall accepts only 4 or the untagged -1 before
 * writing that ID, and printout nests it under ".key". A null key is passed to M_KeyID's null
 * handlers rather than dereferenced.
 */
package com.solrilor.nfast.marshall;

/**
 * GetPoolInfo request body for type 4 (KeyInfo): the key asked about.
 */
public class M_PoolInfo_ReqData_KeyInfo extends M_PoolInfo_ReqData implements Marshallable {

    public M_KeyID key;

    public M_PoolInfo_ReqData_KeyInfo()
    {
    }

    public M_PoolInfo_ReqData_KeyInfo(final UnmarshallContext c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        key = new M_KeyID(c);
    }

    public M_PoolInfo_ReqData_KeyInfo(final M_KeyID key)
    {
        this();

        this.key = key;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        // Passing -1 means the untagged form always passes the tag check.
        marshall(c, -1);
    }

    public void marshall(final MarshallContext c,
                         final int tag)
        throws MarshallTypeError
    {
        boolean recognisedTag = (tag == -1) ||
            (tag == 4);
        // A wrong tag such as 2 throws before the key is written, so nothing reaches the context.
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_PoolInfo_ReqData_KeyInfo, tag not legal value (got " + tag + ")");

        if (null == key)
            M_KeyID.marshallNull(c);
        else
            key.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        // The matching popIndent runs after the key prints, which returns indentation to the
        // caller's level.
        c.pushIndent(".key");

        if (null == key)
            M_KeyID.printoutNull(c);
        else
            key.printout(c);

        c.popIndent();

    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext c)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext c)
    {
        throw new NullPointerException();
    }

}
