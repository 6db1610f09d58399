/*
 * Carries the details for a remote server operation with tag 2: a single M_SlotID. Reading builds
 * the slot straight from the input. Writing checks the caller's tag and then hands the slot to
 * M_SlotID, and printing nests its output under a .slot label.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerOp_Details_ExportSlot extends M_RemoteServerOp_Details implements Marshallable
{
    public M_SlotID slot;

    public M_RemoteServerOp_Details_ExportSlot()
    {
    }

    public M_RemoteServerOp_Details_ExportSlot(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The body is nothing but the slot, so no field of this class's own is read or checked.
        slot = new M_SlotID(cxt);
    }

    public M_RemoteServerOp_Details_ExportSlot(M_SlotID slot_)
    {
        this();
        slot = slot_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        marshall(cxt,-1);
    }

    public void marshall(MarshallContext cxt, int variant)
            throws MarshallTypeError
    {
        // -1 accepts any tag; otherwise only the ExportSlot tag (2) is legal
        if (variant != -1
                && variant != 2)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_RemoteServerOp_Details_ExportSlot, tag not legal value (got "
                            + variant + ")");
        // A null slot goes to M_SlotID.marshallNull instead of being refused here, which leaves
        // that case to M_SlotID; printout does the same with printoutNull.
        if (slot == null)
            M_SlotID.marshallNull(cxt);
        else
            slot.marshall(cxt);
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.pushIndent(".slot");
        if (slot == null)
            M_SlotID.printoutNull(cxt);
        else
            slot.printout(cxt);
        cxt.popIndent();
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

    public static void marshallNull(MarshallContext cxt)
            throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext cxt)
    {
        throw new NullPointerException();
    }
}
