/*
 * Bundles six enquiry values, M_EnquiryDataOne through M_EnquiryDataSix, as the tag-6 variant of
 * M_EnqVer_Data. The UnmarshallContext constructor reads them in order one to six. marshall writes
 * them in that same order after checking the tag, and printout lists them in it too, each under a
 * named indent. All six are required: marshall rejects the first null it meets, and none of them
 * has a null placeholder.
 */
package com.solrilor.nfast.marshall;

public class M_EnqVer_Data_Six extends M_EnqVer_Data implements Marshallable {

    public M_EnquiryDataOne one;
    public M_EnquiryDataTwo two;
    public M_EnquiryDataThree three;
    public M_EnquiryDataFour four;
    public M_EnquiryDataFive five;
    public M_EnquiryDataSix six;

    public M_EnqVer_Data_Six()
    {
    }

    /**
     * Reading order one through six must match marshall's writing order; swapping any two lines
     * here or there breaks the round trip.
     */
    public M_EnqVer_Data_Six(final UnmarshallContext
                                                    c)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        one = new M_EnquiryDataOne(c);
        two = new M_EnquiryDataTwo(c);
        three = new M_EnquiryDataThree(c);
        four = new M_EnquiryDataFour(c);
        five = new M_EnquiryDataFive(c);
        six = new M_EnquiryDataSix(c);
    }

    /**
     * Takes references as given without null checks; missing values surface only when marshall
     * runs.
     */
    public M_EnqVer_Data_Six(final M_EnquiryDataOne one,
                             final M_EnquiryDataTwo two,
                             final M_EnquiryDataThree three,
                             final M_EnquiryDataFour four,
                             final M_EnquiryDataFive five,
                             final M_EnquiryDataSix six)
    {
        this();

        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.six = six;
    }

    public void marshall(final MarshallContext c)
        throws MarshallTypeError
    {
        marshall(c, -1);
    }

    public void marshall(final MarshallContext c, 
                         final int tag)
        throws MarshallTypeError
    {
        // Only -1 (untagged) or 6 are legal; tag 1, which the single-value variant accepts, is
        // rejected here.
        boolean recognisedTag = (tag == -1) ||
            (tag == 6);
        if (!recognisedTag)
            throw new MarshallTypeError("While marshaling variadic field M_EnqVer_Data_Six, tag not legal value (got " + tag + ")");

        // Checks run in field order, so if one is set and two is null, one.marshall(c) has already
        // run when the MarshallTypeError is thrown.
        if (null == one)
            throw new MarshallTypeError("Field one of M_EnqVer_Data_Six must not be null");
        else 
            one.marshall(c);

        if (null == two)
            throw new MarshallTypeError("Field two of M_EnqVer_Data_Six must not be null");
        else 
            two.marshall(c);

        if (null == three)
            throw new MarshallTypeError("Field three of M_EnqVer_Data_Six must not be null");
        else 
            three.marshall(c);

        if (null == four)
            throw new MarshallTypeError("Field four of M_EnqVer_Data_Six must not be null");
        else 
            four.marshall(c);

        if (null == five)
            throw new MarshallTypeError("Field five of M_EnqVer_Data_Six must not be null");
        else 
            five.marshall(c);

        if (null == six)
            throw new MarshallTypeError("Field six of M_EnqVer_Data_Six must not be null");
        else 
            six.marshall(c);

    }

    public void printout(final PrintoutContext c)
    {

        // printout dereferences each field directly, relying on all six being set as marshall
        // requires.
        c.pushIndent(".one");

        one.printout(c);

        c.popIndent();

        c.pushIndent(".two");

        two.printout(c);

        c.popIndent();

        c.pushIndent(".three");

        three.printout(c);

        c.popIndent();

        c.pushIndent(".four");

        four.printout(c);

        c.popIndent();

        c.pushIndent(".five");

        five.printout(c);

        c.popIndent();

        c.pushIndent(".six");

        six.printout(c);

        c.popIndent();

    }

    public boolean equals(Object obj)
    {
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
     * Always throws NullPointerException; a null reference of this variant cannot be marshalled.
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
