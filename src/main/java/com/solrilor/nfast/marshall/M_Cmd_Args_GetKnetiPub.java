/*
 * Carries a flags word followed by a module identifier and moves them to and from the marshalled
 * stream in that order. The unmarshalling constructor and marshall share one flags check that
 * allows only bits in the upper half of a 32-bit word. The check runs before module is read or
 * written. printout lists flags, then the indented module.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKnetiPub extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_ModuleID module;
    public M_Cmd_Args_GetKnetiPub(){ flags = 0; }
    public M_Cmd_Args_GetKnetiPub (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord(); 
        // Bits outside 0xffff0000 are rejected: 0xffff0000 itself passes, 0xffff0001 fails, and so
        // does any negative value.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKnetiPub contains unrecognized flags");
        module = new M_ModuleID(uctx);
    }
    /**
     * Stores both values unchecked; flags is validated only when marshall runs.
     */
    public M_Cmd_Args_GetKnetiPub(long flags, M_ModuleID module) { this(); this.flags = flags; this.module = module; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // -1 comes from the one-argument overload; any tag other than 0xa6 throws.
        if ( __last_tag != -1 && __last_tag != 0xa6 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetKnetiPub, tag not legal value (got "+ __last_tag+")");
        // Repeated because the public flags field may have been changed after construction, and it
        // must be valid before the word is written.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKnetiPub contains unrecognized flags");
        mctx.stuffWord( flags );
        if (this.module == null )
            M_ModuleID.marshallNull( mctx);
        else this.module.marshall(mctx );
    }
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print( flags ); pctx.println("");
        pctx.pushIndent(".module");
        if (this.module == null )
            M_ModuleID.printoutNull( pctx);
        else this.module.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
