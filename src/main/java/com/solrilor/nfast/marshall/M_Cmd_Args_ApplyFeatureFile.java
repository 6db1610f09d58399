/*
 * Carries the arguments of one command: a module identifier, a path name and a flag word. The
 * stream constructor and marshall both handle them in the order module, file, flags, and that
 * order must match on both sides. Flags are limited to bits within 0xffff0000, checked when
 * reading from the stream and again when marshalling, but not in the field constructor. The tagged
 * marshall overload accepts only -1 or this command's tag.
 */
package com.solrilor.nfast.marshall;

/**
    Arguments for ApplyFeatureFile (command tag 0xE7)
 */

public class M_Cmd_Args_ApplyFeatureFile extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;
    public M_PathName file;
    public long flags;


    public M_Cmd_Args_ApplyFeatureFile() {
    }

    public M_Cmd_Args_ApplyFeatureFile(UnmarshallContext uctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID(uctx);
        file = new M_PathName(uctx);
        // Flags come last on the wire, so they are read only after module and file have been
        // consumed.
        flags = uctx.pullWord();
        // Example: 0x00200000 passes; 0x00000001 has a bit outside 0xffff0000 and throws
        // MarshallTypeError.
        if(!(flags >= 0 && (flags & ~0xffff0000L) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ApplyFeatureFile contains unrecognized flags");
    }

    /**
     * Stores the arguments as given without validation; an out-of-range flags value fails later,
     * in marshall.
     */
    public M_Cmd_Args_ApplyFeatureFile(M_ModuleID module, M_PathName file, long flags) {
        this();
        this.module = module;
        this.file = file;
        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    /**
     * Accepts -1 for a direct call or 231 (0xE7); any other tag throws before any field is
     * written.
     */
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        if(!(__last_tag == -1 || __last_tag == 231))
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ApplyFeatureFile, tag not legal value (got " + __last_tag + ")");

        // A null module or file is delegated to that type's marshallNull rather than rejected
        // here.
        if(module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
        if(file == null)
            M_PathName.marshallNull(mctx);
        else
            file.marshall(mctx);
        // This check runs after module and file have already been written to mctx, so a bad flag
        // throws with those fields already in the context.
        if(!(flags >= 0 && (flags & ~0xffff0000L) == 0))
            throw new MarshallTypeError("Field flags of M_Cmd_Args_ApplyFeatureFile contains unrecognized flags");
        mctx.stuffWord(flags);
    }
    /**
     * Prints the fields in wire order, with the object fields nested under indent labels and flags
     * printed as a raw number.
     */
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if(module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".file");
        if(file == null)
            M_PathName.printoutNull(pctx);
        else
            file.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }
    public int hashCode() {
        return MarshallContext.hashCode(this);
    }
    public Object clone() {
        return MarshallContext.clone(this);
    }
    
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError 
	{
		throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) 
	{
		throw new NullPointerException();
    }
}
