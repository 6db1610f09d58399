/*
 * Serializes, parses and prints the ticket object-spec variant identified by two words, space and
 * objid. marshall(ctx, type) accepts tag 2 or -1 and writes space before objid, using M_Word's
 * null form for either one when it is unset. The parsing constructor reads the two words in the
 * same order. printout names each field under its own indent, and equality, hashing and cloning
 * are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketType_TicketObjSpec_Module extends M_TicketType_TicketObjSpec implements Marshallable {
    public M_Word space;
    public M_Word objid;

    
    public void marshall( MarshallContext ctx, int type) throws MarshallTypeError {
        // Only tag 2 or -1 gets through. For example, passing 1, the Hardserver tag, throws before
        // any word is written.
        if (-1 != type && 2 != type) {
            throw new MarshallTypeError("While marshaling variadic field M_TicketType_TicketObjSpec_Module, tag not legal value (got " + type + ")");
        }
        if (null == space) {
            M_Word.marshallNull(ctx);
        } else {
            space.marshall( ctx );
        }
        if (null == objid) {
            M_Word.marshallNull(ctx);
        } else {
            objid.marshall( ctx );
        }
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        marshall(ctx, -1);
    }

    /**
     * Reads space first and then objid, mirroring the write order in marshall.
     */
    public M_TicketType_TicketObjSpec_Module(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        space = new M_Word(ctx);
        objid = new M_Word(ctx);
    }

    public M_TicketType_TicketObjSpec_Module() {
    }

    /**
     * Both raw longs are wrapped in fresh M_Word objects, so neither field is null after this
     * constructor.
     */
    public M_TicketType_TicketObjSpec_Module(long artg_space, long artg_objid) {
        this();
        space = new M_Word(artg_space);
        objid = new M_Word(artg_objid);
    }

    public void printout( PrintoutContext ctx ) {
        ctx.pushIndent(".space");
        if (null == space) {
            M_Word.printoutNull(ctx);
        } else {
            space.printout( ctx );
        }
        ctx.popIndent();
        ctx.pushIndent(".objid");
        if (null == objid) {
            M_Word.printoutNull(ctx);
        } else {
            objid.printout( ctx );
        }
        ctx.popIndent();
    }

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void printoutNull(PrintoutContext ctx) {
        throw new NullPointerException();
    }

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void marshallNull( MarshallContext ctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }
}
