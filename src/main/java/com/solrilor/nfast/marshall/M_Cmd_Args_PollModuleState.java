/*
 * Carries a flags word and a module ID for a module-state poll and converts them to and from the
 * marshalled form, flags first. The same flags rule is enforced on input and on output. The field
 * order in the unmarshalling constructor must mirror marshall so that a written object reads back
 * field for field. printout, equality, hashing and cloning follow the same pattern as the other
 * argument classes.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_PollModuleState extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_PollModuleState() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_PollModuleState(long flags,
                                      M_ModuleID module)
    {
        this();
        this.flags = flags;
        this.module = module;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_PollModuleState(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Flags must be non-negative with set bits only inside 0xffff0000; for example 0x00020000
        // is kept, while 0x00000010 fails because 0x10 & ~0xffff0000L is 0x10.
        flags = uctx.pullWord();
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_PollModuleState contains unrecognized flags");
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
        // Only tag 103 or the untagged -1 passes.
        if (__last_tag != -1 && __last_tag != 103)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_PollModuleState, tag not legal value (got " + __last_tag + ")");
        // This is rechecked because the public field can change after construction; since flags
        // comes first, the throw happens before anything is written.
        if (flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_PollModuleState contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null module is left to M_ModuleID.marshallNull rather than rejected here.
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        // flags is printed as a bare number, and module is printed under its own indent.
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
     * There is no null encoding for the whole object, so a null instance throws
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_PollModuleState */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_PollModuleState */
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
    /* tag 0x0067  */
    public long flags;

    /* tag 0x0067  */
    public M_ModuleID module;

}
