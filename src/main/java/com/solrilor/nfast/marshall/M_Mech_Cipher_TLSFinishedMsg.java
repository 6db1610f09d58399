/*
 * Carries one M_Hash12 value for this cipher mechanism variant, read from an UnmarshallContext or
 * supplied directly, and writes it back through marshall. Here msg is mandatory: marshall refuses
 * a null msg with MarshallTypeError, and printout has no null branch. Equality, hashing and
 * cloning are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_Cipher_TLSFinishedMsg extends M_Mech_Cipher implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_Hash12 msg;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_Cipher_TLSFinishedMsg() { }

    /**
     * Reads one M_Hash12 from the context, which matches the single field that marshall writes.
     */
    public M_Mech_Cipher_TLSFinishedMsg(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        msg = new M_Hash12(_c);
    }

    /**
     * Stores the reference unchanged; a null msg is not caught here but only when marshall runs.
     */
    public M_Mech_Cipher_TLSFinishedMsg(M_Hash12 _msg) {
        this();
        msg = _msg;
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * Tag -1 means no tag was supplied; the only other legal tag is 0x6c. The tag test comes
     * before the null test, so a wrong tag is reported even when msg is null.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x6c))
            throw new MarshallTypeError("While marshaling variadic field M_Mech_Cipher_TLSFinishedMsg, tag not legal value (" + "got " + _tag + ")");

        if (null == msg) throw new MarshallTypeError("Field msg of M_Mech_Cipher_TLSFinishedMsg must not be null");
        msg.marshall(_c);
    }

    /**
     * Without a null check, msg must be set before printout is called.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".msg");
        msg.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * The static null handlers throw NullPointerException unconditionally, so this variant never
     * marshalls as null.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
