/*
 * Carries a module identifier, a flags word and an optional attribute-tag vector whose presence is
 * signalled by bit flags_attribs in flags. On unmarshalling, module and flags are read first, and
 * attribs is read only when that bit is set. marshall writes the same sequence and also skips
 * attribs when the bit is clear. The bit and the attribs field must agree, which set_attribs
 * maintains. printout mirrors this, listing attribs only when the bit is set.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetModuleState extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;
    public long flags;
    public M_wrap_vec_ModuleAttribTag attribs;
    /** attribs is present in this structure */
    public static final int flags_attribs = 0x1;
    public M_Cmd_Args_GetModuleState(){ flags = 0; }
    public M_Cmd_Args_GetModuleState (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID(uctx);
        flags = uctx.pullWord(); 
        // Allowed bits are flags_attribs plus the upper half of a 32-bit word: 0x1 and 0x10001
        // pass, 0x2 fails, and negative values fail.
        if ( flags < 0L || (flags & ~(flags_attribs | 0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetModuleState contains unrecognized flags");
        // With the bit clear, attribs stays null and no vector data is consumed.
        if ( (flags & flags_attribs) != 0 ) this.attribs = new M_wrap_vec_ModuleAttribTag(uctx );
    }
    /**
     * flags is copied as given; if it includes flags_attribs, attribs must still be supplied
     * through set_attribs before marshall or printout.
     */
    public M_Cmd_Args_GetModuleState(M_ModuleID module, long flags) { this(); this.module = module; this.flags = flags; }
    /**
     * Keeps the bit and the field in step: passing a vector sets bit 0x1, passing null clears it,
     * so flags 0x1 becomes 0x0; it returns this for chaining.
     */
    public M_Cmd_Args_GetModuleState set_attribs(M_wrap_vec_ModuleAttribTag newValue) { attribs = newValue; if (newValue == null) flags &= ~(flags_attribs); else flags |= flags_attribs; return this; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        if ( __last_tag != -1 && __last_tag != 0x98 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetModuleState, tag not legal value (got "+ __last_tag+")");
        if (this.module == null )
            M_ModuleID.marshallNull( mctx);
        else this.module.marshall(mctx );
        if ( flags < 0L || (flags & ~(flags_attribs | 0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetModuleState contains unrecognized flags");
        mctx.stuffWord( flags );
        // When the bit is set, attribs is dereferenced without a null check, so it must be
        // non-null.
        if ( (flags & flags_attribs) != 0 ) this.attribs.marshall(mctx );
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
        // The label precedes the number, so flags 0x1 prints as "attribs 1".
        if ( (flags & flags_attribs) != 0 ) pctx.print("attribs ");
        pctx.print( flags ); pctx.println("");
        if ( (flags & flags_attribs) != 0 ) {
            pctx.pushIndent(".attribs");
            this.attribs.printout(pctx );
            pctx.popIndent();
        }
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
