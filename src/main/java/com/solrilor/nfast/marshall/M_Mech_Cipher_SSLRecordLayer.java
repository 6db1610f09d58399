/*
 * Moves a single byte-block value for this cipher mechanism variant between a MarshallContext, an
 * UnmarshallContext and printable output. An instance comes either from reading the context or
 * from a ready M_ByteBlock, and is then written with marshall or dumped with printout. Equality,
 * hashing and cloning are all handed to MarshallContext. Unlike the hash-carrying variants, a null
 * records field is not rejected here: it is passed to M_ByteBlock.marshallNull.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_SSLRecordLayer extends M_Mech_Cipher implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_ByteBlock records;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_Cipher_SSLRecordLayer() { }

    /**
     * Reads exactly one M_ByteBlock, the same single field that marshall writes, so a marshalled
     * instance read back this way fills records again.
     */
    public M_Mech_Cipher_SSLRecordLayer(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        records = new M_ByteBlock(_c);
    }

    /**
     * Keeps the given reference as records with no null check; a null value is later routed to the
     * M_ByteBlock null handlers by marshall and printout.
     */
    public M_Mech_Cipher_SSLRecordLayer(M_ByteBlock _records) {
        this();
        records = _records;
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * A tag of -1 comes from the one-argument overload and skips the check; otherwise only 0x6a
     * passes, so marshall(_c, 0x6b) throws MarshallTypeError before anything is written.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x6a))
            throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_SSLRecordLayer, tag not legal value (" + "got " + _tag + ")");

        if (records == null)
            M_ByteBlock.marshallNull(_c);
        else 
            records.marshall(_c);
    }

    /**
     * The field output sits inside a .records indent level; pushIndent and popIndent must stay
     * paired or all later output is indented wrongly.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".records");
        if (records == null)
            M_ByteBlock.printoutNull(_c);
        else 
            records.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * This variant has no null form of its own: both static null handlers throw
     * NullPointerException on every call.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
