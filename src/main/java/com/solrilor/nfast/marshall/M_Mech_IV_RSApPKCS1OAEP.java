/*
 * Holds one byte-block value, p, for this IV variant and converts it to and from the marshalled
 * form. An instance is read from an UnmarshallContext or built from a given M_ByteBlock; marshall
 * checks the tag and then writes p. A null p is allowed and is passed to M_ByteBlock.marshallNull.
 * Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_RSApPKCS1OAEP extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_ByteBlock p;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_RSApPKCS1OAEP() { }

    /**
     * Reads one M_ByteBlock, the single field that marshall writes, so the two must change
     * together.
     */
    public M_Mech_IV_RSApPKCS1OAEP(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        p = new M_ByteBlock(_c);
    }

    /**
     * Stores the caller's reference, null included; marshall and printout both have a branch for a
     * null p.
     */
    public M_Mech_IV_RSApPKCS1OAEP(M_ByteBlock _p) {
        this();
        p = _p;
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * Only -1 and 0x3d pass; for example marshall(_c, 0x3e) throws MarshallTypeError before p is
     * looked at.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0x3d) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_RSApPKCS1OAEP, tag not legal value (" + "got " + _tag + ")");

        if (p == null)
            M_ByteBlock.marshallNull(_c);
        else 
            p.marshall(_c);
    }

    /**
     * A null p is printed through M_ByteBlock.printoutNull inside the .p indent level, so printout
     * works whether or not p is set.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".p");
        if (p == null)
            M_ByteBlock.printoutNull(_c);
        else 
            p.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * The variant itself has no null form: both static handlers throw NullPointerException
     * unconditionally.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
