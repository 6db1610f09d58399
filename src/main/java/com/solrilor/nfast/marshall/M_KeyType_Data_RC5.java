/*
 * Holds an RC5 key-type payload as a word `rounds` followed by a byte block `k`, serialised,
 * parsed and printed in that order. Calling `marshall` without a tag passes -1 to the tagged form,
 * which also admits 0x10 and rejects any other value with `MarshallTypeError`. The constructor
 * taking an `UnmarshallContext` reads the fields in the order `marshall` emits them. Comparison,
 * hashing and copying are delegated to `MarshallContext`.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_RC5 extends M_KeyType_Data implements Marshallable {

    public M_Word rounds;
    public M_ByteBlock k;

    public void marshall(final MarshallContext ctx) throws MarshallTypeError
    {
        this.marshall(ctx,-1);
    }
    

    public void marshall(final MarshallContext ctx, final int tag) throws MarshallTypeError
    {
        // Tag check runs first, so an illegal tag such as 0xe throws with nothing yet written.
        switch(tag)
        {
        case -1: break;
        case 0x10: break;
        default:
            throw new MarshallTypeError("While marshalling varadic field M_KeyType_Data_RC5, tag not legal value (got "
                                        + tag + ")");
        }
        // Nulls are routed to each field type's `marshallNull`; field order here must stay in step
        // with the reading constructor.
        if(this.rounds == null) { M_Word.marshallNull(ctx); } else { this.rounds.marshall(ctx); }
        if(this.k == null) { M_ByteBlock.marshallNull(ctx); } else { this.k.marshall(ctx); }
    }

    public void printout(final PrintoutContext ctx)
    {
        ctx.pushIndent(".rounds");
        if(this.rounds == null) { M_Word.printoutNull(ctx); } else { this.rounds.printout(ctx); }
        ctx.popIndent();
        ctx.pushIndent(".k");
        if(this.k == null) { M_ByteBlock.printoutNull(ctx); } else { this.k.printout(ctx); }
        ctx.popIndent();
    }

    /**
     * Always throws `NullPointerException`, so no null form of this type can be emitted or
     * printed.
     */
    public static void marshallNull(final MarshallContext ctx) throws MarshallTypeError { throw new NullPointerException(); }
    public static void printoutNull(final PrintoutContext ctx) { throw new NullPointerException(); }

    public boolean equals(final Object o)
    {
        return MarshallContext.equals(this,o);
    }


    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }


    public M_KeyType_Data_RC5()
    {
        super();
    }

    public M_KeyType_Data_RC5(final UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        super();
        // `rounds` is consumed before `k`, matching what `marshall` produces.
        this.rounds = new M_Word(ctx);
        this.k = new M_ByteBlock(ctx);
    }

    public M_KeyType_Data_RC5(final long rounds,
                              final M_ByteBlock k)
    {

        this();
        // Only the long is wrapped, in a new `M_Word`; the given `M_ByteBlock` reference is kept
        // directly.
        this.rounds = new M_Word(rounds);

        this.k = k;

    }

}
