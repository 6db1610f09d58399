/*
 * Holds three values for this IV variant, two byte blocks and one word, and moves them between an
 * UnmarshallContext, a MarshallContext and printable output. Every path handles the fields in the
 * same order, iv, header, then taglen: the reading constructor, marshall and printout. That shared
 * order is what lets a marshalled instance be read back, so a change to one path must be made in
 * all three. None of the three fields is required: each null field is handed to its type's
 * marshallNull or printoutNull instead of being rejected.
 */
package com.solrilor.nfast.marshall;

public class M_Mech_IV_GenericGCM128 extends M_Mech_IV implements Marshallable {

    /* **************************************************************** */
    /*   Class Fields                                                   */
    /* **************************************************************** */
    
    // Instance
    public M_ByteBlock iv;
    /**
     * Second field in the wire order, written and read right after iv.
     */
    public M_ByteBlock header;
    /**
     * Third and last field in the wire order, stored as an M_Word even though the field-wise
     * constructor takes a plain long.
     */
    public M_Word taglen;


    /* **************************************************************** */
    /*   Constructors                                                   */
    /* **************************************************************** */

    // Instance
    public M_Mech_IV_GenericGCM128() { }

    /**
     * The three reads must stay in this order to line up with the writes in marshall; reading
     * header before iv would fill the fields with each other's data.
     */
    public M_Mech_IV_GenericGCM128(UnmarshallContext _c) throws UnmarshallNoDataLeft, MarshallTypeError {
        iv = new M_ByteBlock(_c);
        header = new M_ByteBlock(_c);
        taglen = new M_Word(_c);
    }

    /**
     * iv and header keep the caller's references, null included, while taglen is always wrapped in
     * a new M_Word, so taglen is never null after this constructor.
     */
    public M_Mech_IV_GenericGCM128(M_ByteBlock _iv, M_ByteBlock _header, long _taglen) {
        this();
        iv = _iv;
        header = _header;
        taglen = new M_Word(_taglen);
    }


    /* **************************************************************** */
    /*   Marshalling                                                    */
    /* **************************************************************** */

    // Instance
    public void marshall(MarshallContext _c) throws MarshallTypeError {
        marshall(_c, -1);
    }

    /**
     * Besides -1, only 0xb2 and 0xb3 are legal; for example 0xb1 throws MarshallTypeError before
     * any field is written.
     */
    public void marshall(MarshallContext _c, int _tag) throws MarshallTypeError {
        if ((_tag != -1) && (_tag != 0xb2) && (_tag != 0xb3) )
            throw new MarshallTypeError("While marshaling variadic field M_Mech_IV_GenericGCM128, tag not legal value (" + "got " + _tag + ")");

        // Each field is null-checked on its own: with iv null and header set,
        // M_ByteBlock.marshallNull runs for iv and header is still written normally.
        if (iv == null)
            M_ByteBlock.marshallNull(_c);
        else 
            iv.marshall(_c);
        if (header == null)
            M_ByteBlock.marshallNull(_c);
        else 
            header.marshall(_c);
        // taglen uses the M_Word null handler instead of the M_ByteBlock one, since its type
        // differs.
        if (taglen == null)
            M_Word.marshallNull(_c);
        else 
            taglen.marshall(_c);
    }

    /**
     * Each field gets its own pushIndent and popIndent pair, so the .iv, .header and .taglen
     * output stay at the same level.
     */
    public void printout(PrintoutContext _c) {
        _c.pushIndent(".iv");
        if (iv == null)
            M_ByteBlock.printoutNull(_c);
        else 
            iv.printout(_c);
        _c.popIndent();
        _c.pushIndent(".header");
        if (header == null)
            M_ByteBlock.printoutNull(_c);
        else 
            header.printout(_c);
        _c.popIndent();
        // As in marshall, a null taglen goes to the M_Word handler, not the M_ByteBlock one.
        _c.pushIndent(".taglen");
        if (taglen == null)
            M_Word.printoutNull(_c);
        else 
            taglen.printout(_c);
        _c.popIndent();
    }


    /* **************************************************************** */
    /*   Utilities                                                      */
    /* **************************************************************** */

    public boolean equals(Object _o) { return MarshallContext.equals(this, _o); }

    public int hashCode() { return MarshallContext.hashCode(this); }

    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Although every field may be null, the variant itself has no null form: both static handlers
     * throw NullPointerException.
     */
    public static void marshallNull(MarshallContext _c) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext _c) {
        throw new NullPointerException();
    }
}
