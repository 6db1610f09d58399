/*
 * Wraps one M_Block128 as an IV variant and converts it to and from the marshalled form. The
 * object is built by reading the block from an UnmarshallContext or from a given M_Block128;
 * marshall checks the tag against a fixed list and refuses a null iv, then writes the block.
 * Equality, hashing and cloning all go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic128 extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block128 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic128() { }

    /**
     * Reads a single M_Block128, the same one field that marshall emits.
     */
    public M_Mech_IV_Generic128(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block128(_c);
    }

    /**
     * Stores the given block reference; null is accepted here and only rejected when marshall
     * runs.
     */
    public M_Mech_IV_Generic128(M_Block128 _iv) {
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
     * Besides -1, only the thirteen listed tags pass. For example 0xaf is accepted, while 0x3f,
     * which M_Mech_IV_Generic128MAC accepts, throws MarshallTypeError here.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x3e) && (_tag != 0x44) && (_tag != 0x46) && (_tag != 0x49) && (_tag != 0x4b) && (_tag != 0x4e) && (_tag != 0x50) && (_tag != 0x53) && (_tag != 0x55) && (_tag != 0xaf) && (_tag != 0xbc) && (_tag != 0x79) && (_tag != 0x7a) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic128, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic128 must not be null");
        iv.marshall(_c);
    }

    /**
     * No null branch: iv must be set before printout is called.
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
     * Both static null handlers throw NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
