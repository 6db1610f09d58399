/*
 * Wraps an M_CreateClientOne as the body for CreateClient version One. Marshalling first checks
 * the tag against that version, then requires the body to be present and writes it. Unmarshalling
 * reads one M_CreateClientOne from the context.
 */
package com.solrilor.nfast.marshall;

/**
 * Body for version 1: the client's process id and name.
 */
public class M_CreateClientVer_Data_One extends M_CreateClientVer_Data implements Marshallable {

    public M_CreateClientOne one;

    public M_CreateClientVer_Data_One()
    {
    }

    public M_CreateClientVer_Data_One(final UnmarshallContext
                                                    c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        one = new M_CreateClientOne(c);
    }

    public M_CreateClientVer_Data_One(final M_CreateClientOne one)
    {
        this();

        this.one = one;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        marshall(c, -1);
    }

    public void marshall(final MarshallContext c, 
                         final int tag)
        throws MarshallTypeError
    {
        // A tag of -1 means marshall was called without a tag. Otherwise only version 1 matches
        // this body, so tag 0 throws MarshallTypeError.
        boolean recognisedTag = (tag == -1) ||
            (tag == 1);
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_CreateClientVer_Data_One, tag not legal value (got " + tag + ")");

        // A null body throws MarshallTypeError here rather than being passed to
        // M_CreateClientOne.marshallNull.
        if (null == one)
            throw new MarshallTypeError("Field one of M_CreateClientVer_Data_One must not be null");
        else 
            one.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        c.pushIndent(".one");

        // Expects one to be set. Unlike marshall, no null test runs before it is printed.
        one.printout(c);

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
