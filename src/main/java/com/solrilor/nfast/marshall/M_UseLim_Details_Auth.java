/*
 * Serializes, parses and prints a use-limit variant made of a limit identifier, id, and a word,
 * max. marshall(ctx, type) accepts tag 6, tag 2 or -1, then writes id followed by max. The parsing
 * constructor reads them in that order. A null id cannot be encoded and is rejected, while a null
 * max is written in M_Word's null form.
 */
package com.solrilor.nfast.marshall;

public class M_UseLim_Details_Auth extends M_UseLim_Details implements Marshallable {
    public M_LimitID id;
    public M_Word max;

    
    public void marshall( MarshallContext ctx, int type) throws MarshallTypeError {
        // Two tags are legal here, so this body can be written under variant 6 or variant 2. Any
        // other tag, say 3, throws before any output.
        if (-1 != type && 6 != type && 2 != type) {
            throw new MarshallTypeError("While marshaling variadic field M_UseLim_Details_Auth, tag not legal value (got " + type + ")");
        }
        if (null == id) {
            throw new MarshallTypeError("Field id of M_UseLim_Details_Auth must not be null");
        }
        id.marshall(ctx);
        if (null == max) {
            M_Word.marshallNull(ctx);
        } else {
            max.marshall( ctx );
        }
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        marshall(ctx, -1);
    }

    public M_UseLim_Details_Auth(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        id = new M_LimitID(ctx);
        max = new M_Word(ctx);
    }

    public M_UseLim_Details_Auth() {
    }

    /**
     * The long max is wrapped in a new M_Word, so max is never null after this constructor; id is
     * stored as given.
     */
    public M_UseLim_Details_Auth(M_LimitID artg_id, long artg_max) {
        this();
        id = artg_id;
        max = new M_Word(artg_max);
    }

    /**
     * Fields print in wire order, each under its own indent, which is popped before the next field
     * starts.
     */
    public void printout( PrintoutContext ctx ) {
        ctx.pushIndent(".id");
        id.printout( ctx );
        ctx.popIndent();
        ctx.pushIndent(".max");
        if (null == max) {
            M_Word.printoutNull(ctx);
        } else {
            max.printout( ctx );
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
