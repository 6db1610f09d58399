/*
 * Carries the arguments for one command: a module identifier and a flags word. It converts them to
 * and from the marshalled stream. The unmarshalling constructor and marshall handle the fields in
 * the same order, module then flags. Both apply the same flags check, so a word rejected on the
 * way in is also rejected on the way out. printout writes the same two fields as indented text.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GenerateKLF extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;
    public long flags; //word with option flags
    public M_Cmd_Args_GenerateKLF(){ flags = 0; }
    public M_Cmd_Args_GenerateKLF (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID(uctx);
        flags = uctx.pullWord(); 
        // ~0L has every bit set, so flags & ~0L equals flags and any nonzero word fails: 0 passes,
        // while 1 or 0x10000 throws.
        if ( flags < 0L || (flags & ~0L) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKLF contains unrecognized flags");
    }
    /**
     * The flags value is not checked here; a disallowed value is only reported when marshall runs.
     */
    public M_Cmd_Args_GenerateKLF(M_ModuleID module, long flags) { this(); this.module = module; this.flags = flags; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // The one-argument overload passes -1; apart from that, only tag 0x84 is accepted.
        if ( __last_tag != -1 && __last_tag != 0x84 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GenerateKLF, tag not legal value (got "+ __last_tag+")");
        if (this.module == null )
            M_ModuleID.marshallNull( mctx);
        else this.module.marshall(mctx );
        // The check is repeated because flags is public and may have changed since construction.
        if ( flags < 0L || (flags & ~0L) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKLF contains unrecognized flags");
        mctx.stuffWord( flags );
    }
    /**
     * Throws on every call, so a null instance of this argument type cannot be marshalled or
     * printed.
     */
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
