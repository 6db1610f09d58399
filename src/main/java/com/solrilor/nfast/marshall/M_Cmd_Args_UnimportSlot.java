/*
 * Holds a flag word, a module ID and a slot ID, which are marshalled in that order and read back
 * in the same order by the UnmarshallContext constructor. Reordering only one side breaks round
 * trips. Both directions reject a flag word with any bit outside bits 16–31, and printout emits
 * the three fields as an indented dump.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_UnimportSlot extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_UnimportSlot() {}

    public M_Cmd_Args_UnimportSlot(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = (__uctx.pullWord());
        // Only bits 16–31 may be set: 0x00800000 passes, while 0x1 or a negative value throws
        // MarshallTypeError before module and slot are read.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_UnimportSlot contains unrecognized flags");
        }
        module = (new M_ModuleID(__uctx));
        slot = (new M_SlotID(__uctx));
    }

    public M_Cmd_Args_UnimportSlot(long __flags, M_ModuleID __module, M_SlotID __slot)
    {
        this();
        flags = __flags;
        module = __module;
        slot = __slot;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // -1 from the one-argument marshall skips the check; an explicit tag must be 0x78.
        if (__last_tag != -1 && __last_tag != 0x78)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_UnimportSlot, tag not legal value (got "+__last_tag+")");
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_UnimportSlot contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        if (null == module) {M_ModuleID.marshallNull(__mctx);} else {module.marshall(__mctx);}
        // Slot is written after module, matching the read order in the unmarshalling constructor.
        if (null == slot) {M_SlotID.marshallNull(__mctx);} else {slot.marshall(__mctx);}
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.print(".flags= "); 
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(__pctx);
        } else {
            module.printout(__pctx);
        }
        __pctx.popIndent();
        __pctx.pushIndent(".slot");
        if (null == slot) {
            M_SlotID.printoutNull(__pctx);
        } else {
            slot.printout(__pctx);
        }
        __pctx.popIndent();
    }

    public boolean equals(Object rhs)
    {
        return MarshallContext.equals(this, rhs);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public long flags;
    public M_ModuleID module;
    public M_SlotID slot;

    /**
     * Both hooks throw NullPointerException, so a null reference of this class cannot be written
     * or printed through them.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
