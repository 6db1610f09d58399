/*
 * Holds one M_Block192 as an IV variant and moves it between an UnmarshallContext, a
 * MarshallContext and printable output. An instance is read from the context or built from a given
 * block; marshall then checks the tag, refuses a null iv and writes the block. Equality, hashing
 * and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic192 extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block192 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic192() { }

    /**
     * Reads exactly one M_Block192, the single field marshall writes.
     */
    public M_Mech_IV_Generic192(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block192(_c);
    }

    /**
     * Stores the caller's block; null is only detected when marshall runs.
     */
    public M_Mech_IV_Generic192(M_Block192 _iv) {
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
     * Only -1 and 0x40 are accepted, so for example marshall(_c, 0x42) throws MarshallTypeError
     * before writing.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x40) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic192, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic192 must not be null");
        iv.marshall(_c);
    }

    /**
     * iv must be non-null here, as printout has no null branch.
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
     * Both null handlers throw NullPointerException unconditionally.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
