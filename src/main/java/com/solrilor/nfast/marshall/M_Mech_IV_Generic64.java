/*
 * Wraps one M_Block64 as an IV variant and converts it to and from the marshalled form.
 * Construction reads the block from an UnmarshallContext or takes an M_Block64 directly; marshall
 * accepts only a fixed set of tags, refuses a null iv with MarshallTypeError, then writes the
 * block. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic64 extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block64 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic64() { }

    /**
     * Reads exactly one M_Block64, the one field that marshall writes.
     */
    public M_Mech_IV_Generic64(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block64(_c);
    }

    /**
     * Stores the caller's reference with no null check; marshall performs that check.
     */
    public M_Mech_IV_Generic64(M_Block64 _iv) {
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
     * The eleven listed tags are not in numeric order, so check the whole list when adding one.
     * For example 0x01 passes, while 0x11, which M_Mech_IV_Generic64MAC accepts, throws
     * MarshallTypeError.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x22) && (_tag != 0x01) && (_tag != 0x71) && (_tag != 0x25) && (_tag != 0x18) && (_tag != 0x72) && (_tag != 0x29) && (_tag != 0x13) && (_tag != 0x20) && (_tag != 0x58) && (_tag != 0x5a) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic64, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic64 must not be null");
        iv.marshall(_c);
    }

    /**
     * With no null branch, iv must be non-null before printout.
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
