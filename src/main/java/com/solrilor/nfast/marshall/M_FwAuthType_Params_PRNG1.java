/*
 * Holds the two word-sized parameters of this firmware authentication parameter variant and moves
 * them to and from the wire. The unmarshalling constructor reads variant and then index, and
 * marshall writes them back in that order, so the two must stay in step. Equality, hashing and
 * cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_FwAuthType_Params_PRNG1
    extends M_FwAuthType_Params
    implements Marshallable
{
    public M_Word variant;
    public M_Word index;

    public M_FwAuthType_Params_PRNG1()
    {
        super();
    }

    public M_FwAuthType_Params_PRNG1(UnmarshallContext uc)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.variant = new M_Word(uc);
        this.index = new M_Word(uc);
    }

    /**
     * Wraps each long in its own M_Word.
     */
    public M_FwAuthType_Params_PRNG1(long variant, long index)
    {
        this();
        this.variant = new M_Word(variant);
        this.index = new M_Word(index);
    }

    public void marshall(MarshallContext mc)
        throws MarshallTypeError
    {
        this.marshall(mc, -1);
    }

    public void marshall(MarshallContext mc, int variadictag)
        throws MarshallTypeError
    {
        // Only an untagged call (-1) or tag 2 is accepted. Any other tag, such as 1, throws before
        // anything is written to the context.
        if (variadictag != -1 && variadictag != 2)
        {
            throw new MarshallTypeError(
                "While marshaling variadic field M_FwAuthType_Params_PRNG1, tag not legal value (got "
                + variadictag
                + ")");
        }

        // A null field goes to M_Word.marshallNull instead of being dereferenced, so that method
        // decides what a missing word produces.
        if (this.variant == null)
        {
            M_Word.marshallNull(mc);
        }
        else
        {
            this.variant.marshall(mc);
        }

        if (this.index == null)
        {
            M_Word.marshallNull(mc);
        }
        else
        {
            this.index.marshall(mc);
        }

    }

    public void printout(PrintoutContext pc)
    {
        // Each field prints under its own pushed label, and the indent is popped right after so
        // pushes and pops stay paired.
        pc.pushIndent(".variant");
        if (this.variant == null)
        {
            M_Word.printoutNull(pc);
        }
        else
        {
            this.variant.printout(pc);
        }

        pc.popIndent();
        pc.pushIndent(".index");
        if (this.index == null)
        {
            M_Word.printoutNull(pc);
        }
        else
        {
            this.index.printout(pc);
        }

        pc.popIndent();
    }

    public boolean equals(Object o)
    {
        return MarshallContext.equals(this, o);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    /**
     * Always throws, so a null value of this whole type cannot be encoded.
     */
    public static void marshallNull(MarshallContext mc)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc)
    {
        throw new NullPointerException();
    }
}
