/*
 * Carries the client that a ClientInfo pool-info request asks about. Unmarshalling reads only an
 * M_ClientID from the context, with no tag word. The tagged marshall refuses any tag other than 2
 * or -1 and then writes only the ID, and printout shows it under a ".client" indent. A null client
 * is handed to M_ClientID's null handlers in both marshall and printout.
 */
package com.solrilor.nfast.marshall;

/**
 * GetPoolInfo request body for type 2 (ClientInfo): the client asked about.
 */
public class M_PoolInfo_ReqData_ClientInfo extends M_PoolInfo_ReqData implements Marshallable {

    public M_ClientID client;

    public M_PoolInfo_ReqData_ClientInfo()
    {
    }

    public M_PoolInfo_ReqData_ClientInfo(final UnmarshallContext c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        client = new M_ClientID(c);
    }

    public M_PoolInfo_ReqData_ClientInfo(final M_ClientID client)
    {
        this();

        this.client = client;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        // -1 stands for "no tag" and is always accepted by the tagged overload's check.
        marshall(c, -1);
    }

    /**
     * Accepts tag 2 or the untagged -1 only.
     */
    public void marshall(final MarshallContext c,
                         final int tag)
        throws MarshallTypeError
    {
        boolean recognisedTag = (tag == -1) ||
            (tag == 2);
        // The tag is checked before anything is written, so a wrong tag such as 3 throws with
        // nothing added to the context.
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_PoolInfo_ReqData_ClientInfo, tag not legal value (got " + tag + ")");

        if (null == client)
            M_ClientID.marshallNull(c);
        else
            client.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        c.pushIndent(".client");

        if (null == client)
            M_ClientID.printoutNull(c);
        else
            client.printout(c);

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
