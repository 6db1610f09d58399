/*
 * Carries a module identifier followed by a flags word, read in that order by the unmarshalling
 * constructor and written in that order by marshall. Flags are limited to the upper 16 bits of a
 * 32-bit word. The same check runs when reading and when writing, so values set directly on the
 * public field are still validated before output. printout shows the module indented and the flags
 * as a number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetApplianceUpgradeStatus extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;
    public long flags;
    public M_Cmd_Args_GetApplianceUpgradeStatus(){ flags = 0; }
    public M_Cmd_Args_GetApplianceUpgradeStatus (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID(uctx);
        flags = uctx.pullWord(); 
        // ~0xffff0000L keeps the low 16 bits and every bit above bit 31, so 0x10000 passes, 0x1
        // fails, and 0x100000000L fails; negative values are rejected first.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetApplianceUpgradeStatus contains unrecognized flags");
    }
    /**
     * flags is stored without validation; a bad value surfaces as MarshallTypeError from marshall.
     */
    public M_Cmd_Args_GetApplianceUpgradeStatus(M_ModuleID module, long flags) { this(); this.module = module; this.flags = flags; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // -1 comes from the one-argument overload; otherwise only tag 0xdb is legal.
        if ( __last_tag != -1 && __last_tag != 0xdb ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetApplianceUpgradeStatus, tag not legal value (got "+ __last_tag+")");
        if (this.module == null )
            M_ModuleID.marshallNull( mctx);
        else this.module.marshall(mctx );
        // Rechecked because flags is public and may have changed after construction.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetApplianceUpgradeStatus contains unrecognized flags");
        mctx.stuffWord( flags );
    }
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (this.module == null )
            M_ModuleID.printoutNull( pctx);
        else this.module.printout(pctx );
        pctx.popIndent();
        pctx.print(".flags= ");
        pctx.print( flags ); pctx.println("");
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
