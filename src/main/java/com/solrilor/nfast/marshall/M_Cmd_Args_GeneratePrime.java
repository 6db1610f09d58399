/*
 * Wraps a single bit-length word as a command argument and converts it to and from the marshalled
 * stream, with printout giving an indented text form. The unmarshalling constructor reads the one
 * M_Word and marshall writes it back. A null field is handed to M_Word's null handler instead of
 * being dereferenced.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GeneratePrime extends M_Cmd_Args implements Marshallable {
    public M_Word lenbits;
    public M_Cmd_Args_GeneratePrime(){ super(); }
    public M_Cmd_Args_GeneratePrime (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.lenbits = new M_Word(uctx );
    }
    /**
     * The raw long is wrapped in a new M_Word, so callers need not build one; for example, 512
     * becomes new M_Word(512).
     */
    public M_Cmd_Args_GeneratePrime(long lenbits) { this(); this.lenbits = new M_Word ( lenbits ); }
    public void marshall (MarshallContext mctx ) throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag ) throws MarshallTypeError {
        // Only -1, supplied by the one-argument overload, or tag 0x5 is accepted.
        if ( __last_tag != -1 && __last_tag != 0x5 ) throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_GeneratePrime, tag not legal value (got "+ __last_tag+")");
        if (this.lenbits == null )
            M_Word.marshallNull( mctx);
        else this.lenbits.marshall(mctx );
    }
    /**
     * Throws on every call, so a null instance of this argument type cannot be marshalled or
     * printed.
     */
    public static void marshallNull (MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull (PrintoutContext pctx) { throw new NullPointerException(); }
    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".lenbits");
        if (this.lenbits == null )
            M_Word.printoutNull( pctx);
        else this.lenbits.printout(pctx );
        pctx.popIndent();
    }
    public boolean equals (Object other) {return MarshallContext.equals(this, other);}
    public int hashCode ( ) {return MarshallContext.hashCode(this);}
    public Object clone () {return MarshallContext.clone(this);}
}
