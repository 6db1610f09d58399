/*
 * Holds the extra slot data for type 5 in M_SlotListData, which is a single M_StatusErrorInfo. The
 * unmarshalling constructor reads that field directly. marshall takes an optional tag, accepts
 * only 5 or the -1 sentinel, requires stinfo to be non-null and then writes it.
 */
package com.solrilor.nfast.marshall;

public class M_SlotType_SlotExData_Unconnected extends M_SlotType_SlotExData implements Marshallable
{
    public M_StatusErrorInfo stinfo;

    /** Default constructor */
    public M_SlotType_SlotExData_Unconnected()
    {
    }

    /** Construct a M_SlotType_SlotExData_Unconnected by unmarshalling some incoming data */
    public M_SlotType_SlotExData_Unconnected(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // No tag is read here, because the caller has already consumed the type word that selects
        // this variant.
        stinfo = new M_StatusErrorInfo(uc);
    }

    /** Construct from Java value */
    public M_SlotType_SlotExData_Unconnected(M_StatusErrorInfo stinfo)
    {
        this();
        this.stinfo = stinfo;
    }

    /** Marshalling routine without a variadic tag */
    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        // -1 means there is no tag to check, so this variant can be marshalled on its own.
        marshall(mc, -1);
    }

    /** Marshalling routine which checks the variadic tag, then marshalls the fields */
    public void marshall(MarshallContext mc, int tag)
        throws MarshallTypeError
    {
        // Example: M_SlotListData passes tag 5 and succeeds, while tag 3 throws before anything is
        // written.
        if (tag != -1 && tag != 5)
            throw new MarshallTypeError("While marshaling variadic field M_SlotType_SlotExData_Unconnected, tag not legal value (got " + tag + ")");
        if (null==stinfo)
            throw new MarshallTypeError("Field stinfo of M_SlotType_SlotExData_Unconnected must not be null");
        stinfo.marshall(mc);
    }

    public void printout(PrintoutContext pc)
    {
        pc.pushIndent(".stinfo");
        // stinfo is printed without a null check, unlike in marshall.
        stinfo.printout(pc);
        pc.popIndent();
    }

    public boolean equals(Object other)
    {
        return MarshallContext.equals(this, other);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError
    {
        // Always throws NullPointerException, and printoutNull does the same.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}
