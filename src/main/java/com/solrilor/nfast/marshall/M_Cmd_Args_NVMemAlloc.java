/*
 * Carries the arguments of the create-file or reserve-space request: the target module, a flags
 * word, the file info and an ACL, marshalled in that order. Unlike module, info and acl are
 * mandatory: marshall throws MarshallTypeError when either is null, and printout uses them
 * directly. The flags mask here admits only zero, and it is checked both when reading from a
 * stream and again before writing.
 */
package com.solrilor.nfast.marshall;

/** Create a file or reserve file space. */
public class M_Cmd_Args_NVMemAlloc extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_NVMemAlloc() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_NVMemAlloc(M_ModuleID module,
                                 long flags,
                                 M_FileInfo info,
                                 M_ACL acl)
    {
        this();
        this.module = module;
        this.flags = flags;
        this.info = info;
        this.acl = acl;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_NVMemAlloc(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID(uctx);
        flags = uctx.pullWord();
        // ~(long)0x00000000 is all ones, so any set bit fails and only flags == 0 is accepted; for
        // example flags 1 gives 1 & -1 = 1 and is rejected.
        if (flags < 0 || (flags & ~(long)0x00000000) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_NVMemAlloc contains unrecognized flags");
        // info and then acl follow flags in the stream, and each constructor consumes its own part
        // of uctx in that order.
        info = new M_FileInfo(uctx);
        acl = new M_ACL(uctx);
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
        // Only tag 88 or the untagged -1 passes this guard.
        if (__last_tag != -1 && __last_tag != 88)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_NVMemAlloc, tag not legal value (got " + __last_tag + ")");
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
        // This is the same zero-only rule as on input; module is already in mctx if this throws.
        if (flags < 0 || (flags & ~(long)0x00000000) != 0)
            throw new MarshallTypeError("Field flags of M_Cmd_Args_NVMemAlloc contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null info or acl is an error rather than being passed to a marshallNull helper, so
        // both must be set before marshalling; module and flags may already be written when this
        // throws.
        if (null == info) {
            throw new MarshallTypeError("Field info of M_Cmd_Args_NVMemAlloc must not be null");
        }
        info.marshall(mctx);
        if (null == acl) {
            throw new MarshallTypeError("Field acl of M_Cmd_Args_NVMemAlloc must not be null");
        }
        acl.marshall(mctx);
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".info");
        // There is no null check here, so info and acl must be non-null before printing, as
        // marshall also requires.
        info.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".acl");
        acl.printout(pctx);
        pctx.popIndent();
    }

    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_NVMemAlloc */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_NVMemAlloc */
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
    /* tag 0x0058  */
    /** the module to process the request for */
    public M_ModuleID module;

    /* tag 0x0058  */
    public long flags;

    /* tag 0x0058  */
    /** info for new file */
    public M_FileInfo info;

    /* tag 0x0058  */
    /** the ACL */
    public M_ACL acl;

}
