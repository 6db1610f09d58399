/*
 * Holds the arguments for initialising a unit: flags, an optional module ID and a kml selector.
 * The reading constructor and marshall handle the fields in the order flags, module, kml and apply
 * the same range checks in both directions. printout shows the named flag bits and the kml name
 * from M_KMLType.toString.
 */
package com.solrilor.nfast.marshall;

/**
*.description Initialise a unit with the given KML type.
*.*/
public class M_Cmd_Args_InitialiseUnitEx extends M_Cmd_Args implements Marshallable { 
    public long flags;
    public M_ModuleID module;
    public long kml;
    /**
     * Bit values for flags: AuditLogging is 1 and UseFIPSApprovedInternalMechanisms is 2.
     */
    public static final int flags_AuditLogging = 1;
    public static final int flags_UseFIPSApprovedInternalMechanisms = 2;
    public M_Cmd_Args_InitialiseUnitEx() {}

    public M_Cmd_Args_InitialiseUnitEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
	// Allowed bits are 0, 1 and 16 to 31 of a non-negative value. Example: 0x2 passes, while 0x8
	// throws.
	if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_InitialiseUnitEx contains unrecognized flags");
        this.module = new M_ModuleID(uctx);
        // kml must be 0 or 1; a word of 2 makes reading fail with MarshallTypeError.
        this.kml = uctx.pullWord();
	if (!(this.kml >= 0 && this.kml < 2))
	    throw new MarshallTypeError("Field kml of M_Cmd_Args_InitialiseUnitEx must be >= 0 and < 2");
    }
    public M_Cmd_Args_InitialiseUnitEx(long flags, M_ModuleID module, long kml) { this(); 
        this.flags = flags;
        this.module = module;
        this.kml = kml;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// The tag must be 197 unless it is the -1 supplied by the one-argument form.
	if (__last_tag != -1 && __last_tag != 197)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_InitialiseUnitEx, tag not legal value (got "+ __last_tag +")");
        if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_InitialiseUnitEx contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if (this.module == null) 
            M_ModuleID.marshallNull(mctx);
        else
            this.module.marshall(mctx);
        // The same range check as in reading, so kml set through the field-setting constructor is
        // checked only at this point.
        if (!(this.kml >= 0 && this.kml < 2))
	    throw new MarshallTypeError("Field kml of M_Cmd_Args_InitialiseUnitEx must be >= 0 and < 2");
        mctx.stuffWord(this.kml);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        if ((this.flags & 0x00000001L) != 0) pctx.print("AuditLogging ");
        if ((this.flags & 0x00000002L) != 0) pctx.print("UseFIPSApprovedInternalMechanisms ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if (this.module == null) 
            M_ModuleID.printoutNull(pctx);
        else
            this.module.printout(pctx);
        pctx.popIndent();
        // Shows the name from M_KMLType.toString followed by the numeric value.
        pctx.println(".kml= "+ M_KMLType.toString(this.kml) +" "+ this.kml);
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
     * A null of this class itself can be neither written nor printed; each helper throws
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
