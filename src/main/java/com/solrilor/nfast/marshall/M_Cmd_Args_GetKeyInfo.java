/*
 * Wraps one key identifier as a command argument, reading it from the marshalled stream in the
 * unmarshalling constructor and writing it in marshall. printout shows it under .key. A null key
 * is passed to M_KeyID's null handler rather than dereferenced.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetKeyInfo extends M_Cmd_Args implements Marshallable {
    public M_KeyID key;
    public M_Cmd_Args_GetKeyInfo(){ super(); }
    public M_Cmd_Args_GetKeyInfo (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.key = new M_KeyID(uctx );
    }
    /**
     * The key is stored as given, with no null check.
     */
    public M_Cmd_Args_GetKeyInfo(M_KeyID key) { this(); this.key = key; }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // Accepts -1 from the one-argument overload or tag 0xd, and rejects any other tag.
        if ( __last_tag != -1 && __last_tag != 0xd ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GetKeyInfo, tag not legal value (got "+ __last_tag+")");
        if (this.key == null )
            M_KeyID.marshallNull( mctx);
        else this.key.marshall(mctx );
    }
    /**
     * Always throws, so a null instance of this argument type cannot be marshalled or printed.
     */
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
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
