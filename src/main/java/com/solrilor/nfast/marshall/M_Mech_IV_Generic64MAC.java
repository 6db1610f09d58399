/*
 * Wraps one M_Block64 as an IV variant with a tag set separate from M_Mech_IV_Generic64, and
 * converts it to and from the marshalled form. The field type is the same as in that class, so the
 * legal tags in marshall are what tell the two apart. A null iv is refused with MarshallTypeError;
 * equality, hashing and cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic64MAC extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block64 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic64MAC() { }

    /**
     * Reads one M_Block64, matching the single field marshall writes.
     */
    public M_Mech_IV_Generic64MAC(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block64(_c);
    }

    /**
     * Keeps the given reference; a null iv is caught only when marshall runs.
     */
    public M_Mech_IV_Generic64MAC(M_Block64 _iv) {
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
     * Besides -1, the six listed tags pass: 0x74 is accepted, while 0x71, legal for
     * M_Mech_IV_Generic64, throws MarshallTypeError.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x23) && (_tag != 0x11) && (_tag != 0x74) && (_tag != 0x27) && (_tag != 0x15) && (_tag != 0x5c) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic64MAC, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic64MAC must not be null");
        iv.marshall(_c);
    }

    /**
     * printout dereferences iv without a check, so iv must be set.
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
     * These null handlers throw NullPointerException on every call.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
