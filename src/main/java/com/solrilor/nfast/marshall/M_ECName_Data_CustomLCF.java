/*
 * Holds six typed values (an M_Field, two M_FieldElements, an M_ECPoint and two M_Bignums) as the
 * tag-20 variant of M_ECName_Data and moves them to and from a marshalled stream. The
 * UnmarshallContext constructor reads them in the same order that marshall writes them. F and g
 * are required on output. The others may be null and are passed to their types' null writers.
 */
package com.solrilor.nfast.marshall;

public class M_ECName_Data_CustomLCF extends M_ECName_Data implements Marshallable {

    public M_Field F;
    public M_FieldElement a;
    public M_FieldElement b;
    public M_ECPoint g;
    public M_Bignum r;
    public M_Bignum h;

    public M_ECName_Data_CustomLCF()
    {
    }

    /**
     * Reads F, a, b, g, r, h in that order; it must stay identical to marshall's order, or values
     * read back into the wrong fields.
     */
    public M_ECName_Data_CustomLCF(final UnmarshallContext
                                                    c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        F = new M_Field(c);
        a = new M_FieldElement(c);
        b = new M_FieldElement(c);
        g = new M_ECPoint(c);
        r = new M_Bignum(c);
        h = new M_Bignum(c);
    }

    /**
     * Stores the given references as they are, with no null checks; a null F or g is only caught
     * later by marshall.
     */
    public M_ECName_Data_CustomLCF(final M_Field F,
                                   final M_FieldElement a,
                                   final M_FieldElement b,
                                   final M_ECPoint g,
                                   final M_Bignum r,
                                   final M_Bignum h)
    {
        this();

        this.F = F;
        this.a = a;
        this.b = b;
        this.g = g;
        this.r = r;
        this.h = h;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        // Tag -1 marks an untagged call and is always accepted.
        marshall(c, -1);
    }

    public void marshall(final MarshallContext c, 
                         final int tag)
        throws MarshallTypeError
    {
        // Only -1 and 20 pass; for example, marshall(c, 5) throws MarshallTypeError before any
        // field is written.
        boolean recognisedTag = (tag == -1) ||
            (tag == 20);
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_ECName_Data_CustomLCF, tag not legal value (got " + tag + ")");

        if (null == F)
            throw new MarshallTypeError("Field F of M_ECName_Data_CustomLCF must not be null");
        else 
            F.marshall(c);

        // A null a is not an error: the element type's static marshallNull is called in its place,
        // and the same holds for b, r and h.
        if (a == null)
            M_FieldElement.marshallNull(c);
        else 
            a.marshall(c);

        if (b == null)
            M_FieldElement.marshallNull(c);
        else 
            b.marshall(c);

        if (null == g)
            throw new MarshallTypeError("Field g of M_ECName_Data_CustomLCF must not be null");
        else 
            g.marshall(c);

        if (r == null)
            M_Bignum.marshallNull(c);
        else 
            r.marshall(c);

        if (h == null)
            M_Bignum.marshallNull(c);
        else 
            h.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        c.pushIndent(".F");

        F.printout(c);

        c.popIndent();

        c.pushIndent(".a");

        if (a == null)
            M_FieldElement.printoutNull(c);
        else 
            a.printout(c);

        c.popIndent();

        c.pushIndent(".b");

        if (b == null)
            M_FieldElement.printoutNull(c);
        else 
            b.printout(c);

        c.popIndent();

        c.pushIndent(".g");

        g.printout(c);

        c.popIndent();

        c.pushIndent(".r");

        if (r == null)
            M_Bignum.printoutNull(c);
        else 
            r.printout(c);

        c.popIndent();

        c.pushIndent(".h");

        if (h == null)
            M_Bignum.printoutNull(c);
        else 
            h.printout(c);

        c.popIndent();

    }

    public boolean equals(Object obj)
    {
        // Equality, hashing and cloning all go through MarshallContext rather than comparing
        // fields here.
        return MarshallContext.equals(this, obj);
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
     * Always throws, so a null reference of this variant has no marshalled form, unlike its
     * nullable fields.
     */
    public static void marshallNull(MarshallContext c)
        throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext c)
    {
        throw new NullPointerException();
    }

}
