/*
 * Holds the arguments for importing a module: flags, an optional module ID, and descriptions of
 * the local and remote modules. The reading constructor and marshall process flags, module, us and
 * rm in that order and validate flags against the same mask. printout names the two defined flag
 * bits before the raw value.
 */
package com.solrilor.nfast.marshall;

/**
*.description Finish bringing a module into use, setting up communication between its module and ours
*.*/
public class M_Cmd_Args_ImportModule extends M_Cmd_Args implements Marshallable { 
    public long flags;
    public M_ModuleID module;
    public M_RemoteModule us;
    public M_RemoteModule rm;
    /**
     * Bit values within flags; Privileged is 1 and PrivilegedUseHighPort is 2, so both together
     * give 3.
     */
    public static final int flags_Privileged = 1;
    public static final int flags_PrivilegedUseHighPort = 2;
    public M_Cmd_Args_ImportModule() {}

    public M_Cmd_Args_ImportModule(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
	// The mask lets bits 0, 1 and 16 to 31 through and rejects the rest, and the value must also
	// be non-negative. Example: 0x10003 passes, while 0x4 throws because bit 2 lies outside the
	// mask.
	if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ImportModule contains unrecognized flags");
        this.module = new M_ModuleID(uctx);
        this.us = new M_RemoteModule(uctx);
        this.rm = new M_RemoteModule(uctx);
    }
    /**
     * Takes flags unchecked; an out-of-range value is caught only when marshall runs.
     */
    public M_Cmd_Args_ImportModule(long flags, M_ModuleID module, M_RemoteModule us, M_RemoteModule rm) { this(); 
        this.flags = flags;
        this.module = module;
        this.us = us;
        this.rm = rm;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// Only 147 or the -1 passed by the one-argument form is accepted.
	if (__last_tag != -1 && __last_tag != 147)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ImportModule, tag not legal value (got "+ __last_tag +")");
        if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_ImportModule contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if (this.module == null) 
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        // us and rm must both be present; module alone may be null.
        if (null == this.us)
	    throw new MarshallTypeError("Field us of M_Cmd_Args_ImportModule must not be null");
        this.us.marshall(mctx);
        if (null == this.rm)
	    throw new MarshallTypeError("Field rm of M_Cmd_Args_ImportModule must not be null");
        this.rm.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        // Named bits are printed before the raw number. Example: flags 3 prints "Privileged
        // PrivilegedUseHighPort 3", and bits in the upper half appear only in the number.
        if ((this.flags & 0x00000001L) != 0) pctx.print("Privileged ");
        if ((this.flags & 0x00000002L) != 0) pctx.print("PrivilegedUseHighPort ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (this.module == null) 
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".us");
        this.us.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".rm");
        this.rm.printout(pctx);
        pctx.popIndent();
    }
    // Clones and identical objects compare equal.
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
     }
    // The hashCode must be the same between clones and identical objects for consistency with equals().
    public int hashCode() {
        return MarshallContext.hashCode(this);
     }
    public Object clone() {
         return MarshallContext.clone(this);
     }

    /**
     * Both null helpers throw NullPointerException, so a null of this type has no encoding.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
