/*
 * Carries a flags word followed by a key identifier, read in that order by the unmarshalling
 * constructor and written in that order by marshall. The field order is flags first, the reverse
 * of the module-then-flags argument classes. The allowed flags are limited to the upper 16 bits of
 * a 32-bit word. printout follows the same order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKeyInfoEx extends M_Cmd_Args implements Marshallable {
    public long flags;
    public M_KeyID key;
    public M_Cmd_Args_GetKeyInfoEx(){ flags = 0; }
    public M_Cmd_Args_GetKeyInfoEx (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord(); 
        // The check runs before the key is read, so a bad flags word stops unmarshalling before
        // any key data is consumed; for example, 0x20000 passes and 0x8000 fails.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKeyInfoEx contains unrecognized flags");
        this.key = new M_KeyID(uctx );
    }
    /**
     * Neither argument is validated here; flags is checked when marshall runs.
     */
    public M_Cmd_Args_GetKeyInfoEx(long flags, M_KeyID key) { this(); this.flags = flags; this.key = key; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // The one-argument overload passes -1; apart from that, only tag 0x81 is accepted.
        if ( __last_tag != -1 && __last_tag != 0x81 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetKeyInfoEx, tag not legal value (got "+ __last_tag+")");
        // Validating before stuffWord means a bad value throws before anything is written to mctx.
        if ( flags < 0L || (flags & ~(0xffff0000L)) != 0) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetKeyInfoEx contains unrecognized flags");
        mctx.stuffWord( flags );
        if (this.key == null )
            M_KeyID.marshallNull( mctx);
        else this.key.marshall(mctx );
    }
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print( flags ); pctx.println("");
        pctx.pushIndent(".key");
        if (this.key == null )
            M_KeyID.printoutNull( pctx);
        else this.key.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
