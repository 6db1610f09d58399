/*
 * Holds an RC2 key-type payload as a word `kbits` followed by a byte block `k`, and writes, reads
 * and prints the two in that fixed order. The untagged `marshall` delegates to the tagged one with
 * -1, which accepts only -1 or 0xe. The reading constructor consumes the fields in the same order
 * that `marshall` writes them. Equality, hashing and cloning are all handed to `MarshallContext`.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_RC2 extends M_KeyType_Data implements Marshallable {

    public M_Word kbits;
    public M_ByteBlock k;

    public void marshall(final MarshallContext ctx) throws MarshallTypeError
    {
        this.marshall(ctx,-1);
    }
    

    public void marshall(final MarshallContext ctx, final int tag) throws MarshallTypeError
    {
        // Only -1 and 0xe get through; any other tag throws before either field is written to ctx.
        switch(tag)
        {
        case -1: break;
        case 0xe: break;
        default:
            throw new MarshallTypeError("While marshalling varadic field M_KeyType_Data_RC2, tag not legal value (got "
                                        + tag + ")");
        }
        // A null field goes to the field type's `marshallNull` rather than being skipped; `kbits`
        // must precede `k` to match the reading constructor.
        if(this.kbits == null) { M_Word.marshallNull(ctx); } else { this.kbits.marshall(ctx); }
        if(this.k == null) { M_ByteBlock.marshallNull(ctx); } else { this.k.marshall(ctx); }
    }

    public void printout(final PrintoutContext ctx)
    {
        ctx.pushIndent(".kbits");
        if(this.kbits == null) { M_Word.printoutNull(ctx); } else { this.kbits.printout(ctx); }
        ctx.popIndent();
        ctx.pushIndent(".k");
        if(this.k == null) { M_ByteBlock.printoutNull(ctx); } else { this.k.printout(ctx); }
        ctx.popIndent();
    }

    /**
     * Always throws `NullPointerException`: a null reference of this type has no encoding or
     * printout.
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


    public M_KeyType_Data_RC2()
    {
        super();
    }

    public M_KeyType_Data_RC2(final UnmarshallContext ctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        super();
        // Reads `kbits` before `k`, mirroring the write order in `marshall`.
        this.kbits = new M_Word(ctx);
        this.k = new M_ByteBlock(ctx);
    }

    public M_KeyType_Data_RC2(final long kbits,
                              final M_ByteBlock k)
    {

        this();
        // The long is wrapped in a new `M_Word`, while `k` is stored as the same reference the
        // caller passed.
        this.kbits = new M_Word(kbits);

        this.k = k;

    }

}
