/*
 * Carries three argument fields, a module identifier, a hash and token parameters, and moves them
 * between object form and the marshalled stream in that fixed order. The unmarshalling constructor
 * reads module, hkm and params in sequence, and marshall writes them in the same sequence, so the
 * two must change together. A null module goes to M_ModuleID's null handler. hkm and params are
 * required, and marshall throws MarshallTypeError when either is missing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GenerateLogicalToken extends M_Cmd_Args implements Marshallable {
    public M_ModuleID module;
    public M_KMHash hkm;
    public M_TokenParams params;
    public M_Cmd_Args_GenerateLogicalToken(){ super(); }
    public M_Cmd_Args_GenerateLogicalToken (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.module = new M_ModuleID(uctx );
        this.hkm = new M_KMHash(uctx );
        this.params = new M_TokenParams(uctx );
    }
    /**
     * No null checks happen here; the required fields are checked only when marshall runs.
     */
    public M_Cmd_Args_GenerateLogicalToken(M_ModuleID module, M_KMHash hkm, M_TokenParams params) { this(); this.module = module; this.hkm = hkm; this.params = params; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // -1 comes from the one-argument overload; any tag other than 0x1a is rejected.
        if ( __last_tag != -1 && __last_tag != 0x1a ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GenerateLogicalToken, tag not legal value (got "+ __last_tag+")");
        if (this.module == null )
            M_ModuleID.marshallNull( mctx);
        else this.module.marshall(mctx );
        // module has already been passed to mctx by the time this check can throw.
        if ( null == this.hkm )
            throw new MarshallTypeError("Field hkm of M_Cmd_Args_GenerateLogicalToken must not be null");
        this.hkm.marshall(mctx );
        if ( null == this.params )
            throw new MarshallTypeError("Field params of M_Cmd_Args_GenerateLogicalToken must not be null");
        this.params.marshall(mctx );
    }
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".module");
        if (this.module == null )
            M_ModuleID.printoutNull( pctx);
        else this.module.printout(pctx );
        pctx.popIndent();
        pctx.pushIndent(".hkm");
        // Unlike module, hkm and params are dereferenced directly, so printout needs both to be
        // non-null.
        this.hkm.printout(pctx );
        pctx.popIndent();
        pctx.pushIndent(".params");
        this.params.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
