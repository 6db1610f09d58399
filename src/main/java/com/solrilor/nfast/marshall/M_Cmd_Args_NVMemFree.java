/*
 * Carries the NVMemFree command arguments, a module ID, a flags word and a file ID, and moves them
 * to and from the wire in that order. The flags word admits no bits: the mask covers all 64, so
 * both unmarshalling and marshall accept only zero. module may be null and is encoded through
 * M_ModuleID's null form, while name is required.
 */
package com.solrilor.nfast.marshall;

/** Argument for (command) NVMemFree

 */
public class M_Cmd_Args_NVMemFree extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_NVMemFree(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // field module
        this.module = new M_ModuleID (uctx);
        // field flags
        this.flags = uctx.pullWord ();
        // With the all-ones mask, any non-zero value fails; for example flags 1 gives 1 & mask = 1
        // and is rejected, so 0 is the only value that passes.
        if (this.flags < 0 || (flags & 0xffffffffffffffffL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemFree contains unrecognized flags");
        // field name
        this.name = new M_FileID (uctx);
    }

    public M_Cmd_Args_NVMemFree ()
    {}

    /**
     * Stores flags unchecked; a non-zero value is caught only when marshall validates it.
     */
    public M_Cmd_Args_NVMemFree (M_ModuleID module, long flags, M_FileID name)
    {
        this();
        this.module = module;
        this.flags = flags;
        this.name = name;
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall (mctx, -1);
    }

    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Accepts -1 for standalone use, or the tag 0x5b from an enclosing variadic field.
        if (__last_tag != -1 && __last_tag != 0x5b)
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_NVMemFree, tag not legal value (got "+__last_tag+")");
        if (this.module == null)
            M_ModuleID.marshallNull (mctx);
        else
            this.module.marshall (mctx);
        // Applies the same zero-only check as on input, before the word is written, so a bad value
        // leaves only module in mctx.
        if (this.flags < 0 || (this.flags & 0xffffffffffffffffL) != 0)
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_NVMemFree contains unrecognized flags");
        mctx.stuffWord (this.flags);
        // name has no null encoding, so a null one aborts with MarshallTypeError after module and
        // flags have already been written.
        if (null == this.name)
            throw new MarshallTypeError ("Field name of M_Cmd_Args_NVMemFree must not be null");
        this.name.marshall (mctx);
    }

    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); };

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (this.module == null)
            M_ModuleID.printoutNull (pctx);
        else
            this.module.printout (pctx);
        pctx.popIndent ();
        // Only the raw number is printed, with no flag names, since no bits are defined for this
        // word.
        pctx.print (".flags= ");
        pctx.print (this.flags);
        pctx.println ("");
        pctx.pushIndent (".name");
        this.name.printout (pctx);
        pctx.popIndent ();
    }

    public static void printoutNull (PrintoutContext p)
    { throw new NullPointerException(); };

    public M_ModuleID module;

    public long flags;

    public M_FileID name;

    public boolean equals (Object obj)
    { return MarshallContext.equals (this, obj);}
    public int hashCode ()
    { return MarshallContext.hashCode (this);}
    public Object clone ()
    { return MarshallContext.clone (this); }
}
