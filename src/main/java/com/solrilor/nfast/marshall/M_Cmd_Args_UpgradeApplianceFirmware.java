/*
 * Carries a module identifier, a path name and a flags word, and converts them to and from the
 * marshalled word stream in that order. The decoding constructor and marshall apply the same flags
 * rule, and printout dumps the three fields in the same order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_UpgradeApplianceFirmware extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;
    public M_PathName file;
    public long flags;

    public M_Cmd_Args_UpgradeApplianceFirmware() { }
    public M_Cmd_Args_UpgradeApplianceFirmware(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID(uctx);
        file = new M_PathName(uctx);
        flags = uctx.pullWord();
        // ~0xffff0000L keeps only the low 16 bits, so every set bit of flags must lie within
        // 0xffff0000; 0x00010000 passes, while 0x1 or a negative value is rejected.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_UpgradeApplianceFirmware contains unrecognized flags");
    }
    public M_Cmd_Args_UpgradeApplianceFirmware(M_ModuleID x_module,M_PathName x_file,long x_flags)
    {
	this();
        module = x_module;
        file = x_file;
        flags = x_flags;
    }
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError {
        marshall(mctx,-1);
    }
    public void marshall(MarshallContext mctx,int __last_tag)
	throws MarshallTypeError {
        // The tag must be -1 (as passed by the one-argument overload) or 217; anything else throws
        // before any output.
        if(__last_tag != -1 && __last_tag != 217)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_UpgradeApplianceFirmware, tag not legal value (got " + __last_tag + ")");
        if(null==module)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
        if(null==file)
            M_PathName.marshallNull(mctx);
        else
            file.marshall(mctx);
        // The check runs again here because the public field can be given any value after
        // construction; a rejected value throws before flags is written, although module and file
        // have already gone to the context.
        if(flags < 0 || (flags & ~0xffff0000L) != 0)
            throw new MarshallTypeError(
                "Field flags of M_Cmd_Args_UpgradeApplianceFirmware contains unrecognized flags");
        mctx.stuffWord(flags);
    }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if(null==module)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".file");
        if(null==file)
            M_PathName.printoutNull(pctx);
        else
            file.printout(pctx);
        pctx.popIndent();
        // Flags are printed only as a number, since this class defines no named bits.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }
    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    /**
     * Throws NullPointerException instead of writing anything, so a null reference of this type
     * cannot be encoded.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p) { throw new NullPointerException(); }
}
