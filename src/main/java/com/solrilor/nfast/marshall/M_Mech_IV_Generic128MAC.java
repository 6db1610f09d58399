/*
 * Wraps one M_Block128 as an IV variant with its own tag set and converts it to and from the
 * marshalled form. The field type matches M_Mech_IV_Generic128, so the accepted tags in marshall
 * are the only difference between the two classes. A null iv is refused with MarshallTypeError,
 * and equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_Generic128MAC extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Block128 iv;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_Generic128MAC() { }

    /**
     * Reads one M_Block128, matching the single field that marshall writes.
     */
    public M_Mech_IV_Generic128MAC(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_Block128(_c);
    }

    /**
     * Keeps the given reference; a null iv passes here and fails later in marshall.
     */
    public M_Mech_IV_Generic128MAC(M_Block128 _iv) {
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
     * Besides -1, only the six listed tags pass: 0x48 is accepted, while 0x3e, legal for
     * M_Mech_IV_Generic128, throws MarshallTypeError.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x3f) && (_tag != 0x48) && (_tag != 0x4d) && (_tag != 0x52) && (_tag != 0x57) && (_tag != 0x7b) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_Generic128MAC, tag not legal value (" + "got " + _tag + ")");

        if (null == iv) throw new MarshallTypeError("Field iv of M_Mech_IV_Generic128MAC must not be null");
        iv.marshall(_c);
    }

    /**
     * printout dereferences iv without a check, so iv must be non-null.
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
     * These static null handlers throw NullPointerException on every call.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
