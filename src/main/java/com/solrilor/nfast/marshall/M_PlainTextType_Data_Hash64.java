/*
 * Holds a 64-bit hash as the Hash64 variant of plaintext data and moves it between a
 * MarshallContext, an UnmarshallContext and a PrintoutContext. Reading builds the M_Hash64
 * straight from the input without consuming any tag. Writing first checks the tag the caller
 * passes and then writes only the hash.
 */
package com.solrilor.nfast.marshall;

public class M_PlainTextType_Data_Hash64 extends M_PlainTextType_Data implements Marshallable
{
    public M_Hash64 data;

    public M_PlainTextType_Data_Hash64()
    {
    }

    public M_PlainTextType_Data_Hash64(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
            // The hash body is all that is consumed here; no tag or field of this class's own is
            // read.
            data = new M_Hash64( cxt);
    }

    public M_PlainTextType_Data_Hash64(M_Hash64 data_)
    {
        this();
        data = data_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        marshall(cxt,-1);
    }

    public void marshall(MarshallContext cxt, int variant)
            throws MarshallTypeError
    {
        // -1 accepts any tag; otherwise only the Hash64 tag (9) is legal
        if (variant != -1 && variant != 9)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_PlainTextType_Data_Hash64, tag not legal value (got "
                            + variant + ")");
        // A null hash is refused before anything is written, so a failure here leaves the context
        // untouched.
        if ( null == data )
            throw new MarshallTypeError(
                "Field data of M_PlainTextType_Data_Hash64 must not be null"
                );
        data.marshall( cxt);
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.pushIndent(".data");
        data.printout( cxt);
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
