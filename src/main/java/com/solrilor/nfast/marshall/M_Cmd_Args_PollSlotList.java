/*
 * Carries a flags word and a module ID for a slot-list poll and marshalls them flags first, module
 * second, in the same order the unmarshalling constructor reads them. Flags are limited to
 * non-negative values whose set bits all fall inside 0xffff0000, both when reading and before
 * writing. A null module is delegated to M_ModuleID's own null helpers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_PollSlotList extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_PollSlotList() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_PollSlotList(long flags,
                                   M_ModuleID module)
    {
        this();
        this.flags = flags;
        this.module = module;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_PollSlotList(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // A word such as 0xffff0000 is accepted, while 0x00008000 is rejected because 0x8000 &
        // ~0xffff0000L is 0x8000; a negative long also fails.
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_PollSlotList contains unrecognized flags");
        module = new M_ModuleID(uctx);
    }


    // Marshallable
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    // Marshallable
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only tag 104 or the untagged -1 is allowed; any other tag throws MarshallTypeError.
        if (__last_tag != -1 && __last_tag != 104)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_PollSlotList, tag not legal value (got " + __last_tag + ")");
        // The public field may have been changed since construction, so the rule is applied again
        // before stuffWord; nothing is written if it fails.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_PollSlotList contains unrecognized flags");
        mctx.stuffWord(flags);
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        // flags prints as a raw number on one line, while module goes under a pushed indent that
        // must be popped.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
     * A null instance of this class cannot be marshalled and raises NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_PollSlotList */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_PollSlotList */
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

    // Fields
    /* tag 0x0068  */
    public long flags;

    /* tag 0x0068  */
    public M_ModuleID module;

}
