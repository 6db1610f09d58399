/*
 * Serializes, parses and prints the ticket object-spec variant that pairs a client hash,
 * hclientid, with a word, objid. marshall(ctx, type) accepts tag 1 or -1 and writes hclientid,
 * then objid. The parsing constructor reads the two fields in that same order, so the two orders
 * must stay aligned. The one-argument marshall passes -1 for callers that have no tag. Equality,
 * hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketType_TicketObjSpec_Hardserver extends M_TicketType_TicketObjSpec implements Marshallable {
    public M_Hash hclientid;
    public M_Word objid;

    
    public void marshall( MarshallContext ctx, int type) throws MarshallTypeError {
        if (-1 != type && 1 != type) {
            throw new MarshallTypeError("While marshaling variadic field M_TicketType_TicketObjSpec_Hardserver, tag not legal value (got " + type + ")");
        }
        // hclientid has no null encoding here, so a missing value fails with MarshallTypeError.
        // objid, by contrast, falls back to M_Word's null form.
        if (null == hclientid) {
            throw new MarshallTypeError("Field hclientid of M_TicketType_TicketObjSpec_Hardserver must not be null");
        }
        hclientid.marshall(ctx);
        if (null == objid) {
            M_Word.marshallNull(ctx);
        } else {
            objid.marshall( ctx );
        }
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        marshall(ctx, -1);
    }

    public M_TicketType_TicketObjSpec_Hardserver(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        hclientid = new M_Hash(ctx);
        objid = new M_Word(ctx);
    }

    public M_TicketType_TicketObjSpec_Hardserver() {
    }

    /**
     * The raw long objid is wrapped in a new M_Word, so objid is never null after this
     * constructor; hclientid is stored as given.
     */
    public M_TicketType_TicketObjSpec_Hardserver(M_Hash artg_hclientid, long artg_objid) {
        this();
        hclientid = artg_hclientid;
        objid = new M_Word(artg_objid);
    }

    public void printout( PrintoutContext ctx ) {
        // Each pushIndent is matched by a popIndent, so the next field starts from the same
        // indentation.
        ctx.pushIndent(".hclientid");
        hclientid.printout( ctx );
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
