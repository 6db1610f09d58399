/*
 * Carries the module that a ModuleInfo pool-info request asks about. Unmarshalling reads one
 * M_ModuleID and no tag word. The tagged marshall admits only tag 3 or the untagged -1 before
 * writing that ID, and printout nests it under ".module". A null module is routed to M_ModuleID's
 * null handlers in both paths.
 */
package com.solrilor.nfast.marshall;

/**
 * GetPoolInfo request body for type 3 (ModuleInfo): the module asked about.
 */
public class M_PoolInfo_ReqData_ModuleInfo extends M_PoolInfo_ReqData implements Marshallable {

    public M_ModuleID module;

    public M_PoolInfo_ReqData_ModuleInfo()
    {
    }

    public M_PoolInfo_ReqData_ModuleInfo(final UnmarshallContext c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID(c);
    }

    public M_PoolInfo_ReqData_ModuleInfo(final M_ModuleID module)
    {
        this();

        this.module = module;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        // -1 is the untagged value, which the check in the tagged overload always accepts.
        marshall(c, -1);
    }

    public void marshall(final MarshallContext c,
                         final int tag)
        throws MarshallTypeError
    {
        boolean recognisedTag = (tag == -1) ||
            (tag == 3);
        // Checked before any output, so, for example, tag 4 throws with the context unchanged.
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_PoolInfo_ReqData_ModuleInfo, tag not legal value (got " + tag + ")");

        if (null == module)
            M_ModuleID.marshallNull(c);
        else
            module.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        // The push is paired with the popIndent below, so the caller's indentation is restored
        // after the module prints.
        c.pushIndent(".module");

        if (null == module)
            M_ModuleID.printoutNull(c);
        else
            module.printout(c);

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
