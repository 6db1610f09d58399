/*
 * Wraps a single byte-length word as a command argument, reading it from the marshalled stream in
 * the unmarshalling constructor and writing it back in marshall. printout emits it under the
 * .lenbytes label. A null field is routed to M_Word's null handler in both marshall and printout.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GenerateRandom extends M_Cmd_Args implements Marshallable {
    public M_Word lenbytes;
    public M_Cmd_Args_GenerateRandom(){ super(); }
    public M_Cmd_Args_GenerateRandom (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.lenbytes = new M_Word(uctx );
    }
    /**
     * The long is wrapped in a fresh M_Word; for example, 32 becomes new M_Word(32), and no range
     * check is made here.
     */
    public M_Cmd_Args_GenerateRandom(long lenbytes) { this(); this.lenbytes = new M_Word ( lenbytes ); }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // The one-argument overload supplies -1; the only other accepted tag is 0x8.
        if ( __last_tag != -1 && __last_tag != 0x8 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GenerateRandom, tag not legal value (got "+ __last_tag+")");
        if (this.lenbytes == null )
            M_Word.marshallNull( mctx);
        else this.lenbytes.marshall(mctx );
    }
    /**
     * Always throws, so this argument type has no marshalled or printed null form.
     */
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".lenbytes");
        if (this.lenbytes == null )
            M_Word.printoutNull( pctx);
        else this.lenbytes.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
