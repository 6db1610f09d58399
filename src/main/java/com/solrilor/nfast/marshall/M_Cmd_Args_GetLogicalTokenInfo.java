/*
 * Wraps one key identifier, idkt, as a command argument, reading it from the marshalled stream in
 * the unmarshalling constructor and writing it in marshall. A null idkt is handed to M_KeyID's
 * null handler in both marshall and printout. printout shows the value under .idkt.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetLogicalTokenInfo extends M_Cmd_Args implements Marshallable {
    public M_KeyID idkt;
    public M_Cmd_Args_GetLogicalTokenInfo(){ super(); }
    public M_Cmd_Args_GetLogicalTokenInfo (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.idkt = new M_KeyID(uctx );
    }
    /**
     * The identifier is stored as given, with no null check.
     */
    public M_Cmd_Args_GetLogicalTokenInfo(M_KeyID idkt) { this(); this.idkt = idkt; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // Only -1, from the one-argument overload, or tag 0x3f is accepted.
        if ( __last_tag != -1 && __last_tag != 0x3f ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetLogicalTokenInfo, tag not legal value (got "+ __last_tag+")");
        if (this.idkt == null )
            M_KeyID.marshallNull( mctx);
        else this.idkt.marshall(mctx );
    }
    /**
     * Always throws, so a null instance of this argument type has no marshalled or printed form.
     */
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".idkt");
        if (this.idkt == null )
            M_KeyID.printoutNull( pctx);
        else this.idkt.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
