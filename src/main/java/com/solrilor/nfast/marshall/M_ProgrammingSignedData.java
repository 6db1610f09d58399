/*
 * Wraps a magic word, a format number and format-specific data, and converts them to and from the
 * wire in that order: magic, format word, then the data body. The format selects which
 * M_ProgSigDatFormat_Data subclass is read. When writing, the format is passed to that body as its
 * expected tag. Printing labels the body by its format.
 */
package com.solrilor.nfast.marshall;

public class M_ProgrammingSignedData implements Marshallable
{
    public M_Word newpsdmagic;

    public long format;

    public M_ProgSigDatFormat_Data data;

    public M_ProgrammingSignedData()
    {
    }

    public M_ProgrammingSignedData(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        newpsdmagic = new M_Word(cxt);
        format = cxt.pullWord();
        // Formats 0 and 1 pass this range check but have no body class below, so they still fail
        // at the default branch; only format 2 reads a body.
        if (format < 0 || format >= 3)
        {
            throw new MarshallTypeError(
                    "Field format of M_ProgrammingSignedData must be >= 0 and < 3");
        }
        switch ((int) (format))
        {case 2: data = new M_ProgSigDatFormat_Data_Two(cxt); break;
        default: throw new MarshallTypeError(
            "Unrecognised tag " + format +
            " while unmarshaling variadic type");
        }
    }

    public M_ProgrammingSignedData(long newpsdmagic_, long format_,
            M_ProgSigDatFormat_Data data_)
    {
        this();
        // The magic is taken as a plain long and wrapped in a new M_Word.
        newpsdmagic = new M_Word(newpsdmagic_);
        format = format_;
        data = data_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        if (newpsdmagic == null)
            M_Word.marshallNull(cxt);
        else
            newpsdmagic.marshall(cxt);
        if (format < 0 || format >= 3)
        {
            throw new MarshallTypeError(
                    "Field format of M_ProgrammingSignedData must be >= 0 and < 3");
        }
        cxt.stuffWord(format);
        if ( null == data )
            throw new MarshallTypeError(
                "Field data of M_ProgrammingSignedData must not be null"
                +" for the variadic type tag " + format
                );
        // The format is handed on as the variant so the body can compare it with its own tag. If
        // that check throws, the magic and format words are already in the context.
        data.marshall( cxt, (int)(format));
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.pushIndent(".newpsdmagic");
        if (newpsdmagic == null)
            M_Word.printoutNull(cxt);
        else
            newpsdmagic.printout(cxt);
        cxt.popIndent();
        cxt.println(".format= " + M_ProgSigDatFormat.toString(format) + " "
                + format);
        cxt.pushIndent(".data");
        // Only format 2 has a labelled body; any other format leaves the .data block empty.
        switch ((int) (format))
            {
            case 2:
                cxt.pushIndent(".two");
                data.printout(cxt);
                cxt.popIndent();
                break;
            }
        cxt.popIndent();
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

    public static void marshallNull(MarshallContext cxt)
            throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext cxt)
    {
        throw new NullPointerException();
    }
}
