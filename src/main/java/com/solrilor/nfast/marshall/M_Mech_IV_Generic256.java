/*
 * Holds one M_Block256 as an IV variant and converts it to and from the marshalled form. The block
 * is read from an UnmarshallContext or taken from the caller; marshall checks the tag, rejects a
 * null iv with MarshallTypeError and writes the block. Equality, hashing and cloning are handed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic256 extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block256 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic256() { }

    /**
     * Reads one M_Block256, mirroring the single field written by marshall.
     */
    public M_Mech_IV_Generic256(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block256(_c);
    }

    /**
     * Keeps the given reference unchanged; a null iv is rejected only later, by marshall.
     */
    public M_Mech_IV_Generic256(M_Block256 _iv) {
        this();
        iv = _iv;
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * Only -1 and 0x42 pass; for example 0x40, the tag M_Mech_IV_Generic192 accepts, throws
     * MarshallTypeError here.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x42) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic256, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic256 must not be null");
        iv.marshall(_c);
    }

    /**
     * printout dereferences iv directly, so iv must be set first.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".iv");
        iv.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * The static null handlers throw NullPointerException every time.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
