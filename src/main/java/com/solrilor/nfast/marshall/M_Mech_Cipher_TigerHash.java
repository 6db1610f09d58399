/*
 * Holds one M_Hash24 value for this cipher mechanism variant and converts it to and from the
 * marshalled form. Construction either reads the hash from an UnmarshallContext or takes an
 * existing M_Hash24, and marshall writes it back after checking the tag and rejecting a null h.
 * Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_TigerHash extends M_Mech_Cipher implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Hash24 h;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_Cipher_TigerHash() { }

    /**
     * Reads exactly one M_Hash24, mirroring the single field written by marshall.
     */
    public M_Mech_Cipher_TigerHash(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        h = new M_Hash24(_c);
    }

    /**
     * Keeps the caller's M_Hash24 reference as is; no null check happens until marshall.
     */
    public M_Mech_Cipher_TigerHash(M_Hash24 _h) {
        this();
        h = _h;
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * Two tags are legal besides -1: for example 0x64 passes while 0x62 throws MarshallTypeError
     * before any output is produced.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x60) && (_tag != 0x64))
            throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_TigerHash, tag not legal value (" + "got " + _tag + ")");

        if (null == h) throw new MarshallTypeError("Field h of M_Mech_Cipher_TigerHash must not be null");
        h.marshall(_c);
    }

    /**
     * printout dereferences h directly, so h must be non-null here.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".h");
        h.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Both static null handlers throw NullPointerException every time they are called.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
