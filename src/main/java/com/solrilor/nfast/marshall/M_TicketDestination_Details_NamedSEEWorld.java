/*
 * Serializes, parses and prints one variant of a ticket-destination union whose only payload is a
 * key identifier, world. marshall(ctx, type) accepts tag 4 or -1 and then writes world, or
 * M_KeyID's null form when world is unset. The single-argument overload passes -1, meaning no tag.
 * The parsing constructor reads world back in the same order, and printout writes it under a
 * ".world" indent that is popped afterwards. Equality, hashing and cloning are delegated to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_TicketDestination_Details_NamedSEEWorld extends M_TicketDestination_Details implements Marshallable {
    public M_KeyID world;

    public void marshall( MarshallContext ctx, int type) throws MarshallTypeError {
        // Any tag other than 4 or -1 is rejected before anything is written, so a call with the
        // wrong variant leaves the output untouched.
        if (-1 != type && 4 != type) {
            throw new MarshallTypeError("While marshaling variadic field M_TicketDestination_Details_NamedSEEWorld, tag not legal value (got " + type + ")");
        }
        if (null == world) {
            M_KeyID.marshallNull(ctx);
        } else {
            world.marshall( ctx );
        }
    }

    public void marshall(MarshallContext ctx) throws MarshallTypeError {
        marshall(ctx, -1);
    }

    public M_TicketDestination_Details_NamedSEEWorld(UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        world = new M_KeyID(ctx);
    }

    public M_TicketDestination_Details_NamedSEEWorld() {
    }

    public M_TicketDestination_Details_NamedSEEWorld(M_KeyID artg_world) {
        this();
        world = artg_world;
    }

    public void printout( PrintoutContext ctx ) {
        ctx.pushIndent(".world");
        if (null == world) {
            M_KeyID.printoutNull(ctx);
        } else {
            world.printout( ctx );
        }
        ctx.popIndent();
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

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void marshallNull(MarshallContext ctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /**
     * As this structure cannot be unmarshalled via a null value,
     * calling this function will always throw a {@link NullPointerException}.
     */
    public static void printoutNull(PrintoutContext ctx) {
        throw new NullPointerException();
    }
}
