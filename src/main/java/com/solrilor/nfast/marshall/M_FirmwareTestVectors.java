/*
 * Reads and writes a test-vector block as a type word followed by a payload chosen by that word.
 * The word must lie in 0 to 2, and only 2 has a payload class, M_FTVType_Data_PRNG1. marshall
 * passes the word to data.marshall as a tag so a mismatched payload refuses to write. Printed
 * names come from M_FTVType.toString.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareTestVectors implements Marshallable
{
    public long type;
    public M_FTVType_Data data; /* preceeded by special tag (type) */

    public M_FirmwareTestVectors()
    {
    }

    public M_FirmwareTestVectors(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.type = ctx.pullWord();

        if( this.type < 0 || this.type >= 3 )
        {
            throw new MarshallTypeError("Field type of M_FirmwareTestVectors must be >= 0 and < 3");
        }

        // 0 and 1 pass the range check but reach default and throw, so only type 2 reads a
        // payload.
        switch((int)this.type)
        {
            case 2:
                this.data = new M_FTVType_Data_PRNG1(ctx);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag " + this.type
                                            + " while unmarshaling variadic type");
        }
    }

    /**
     * Stores the arguments unchecked, so a bad type or mismatched data is caught only by marshall.
     */
    public M_FirmwareTestVectors(long type, M_FTVType_Data data)
    {
        this();
        this.type = type;
        this.data = data;
    }

    public void marshall(MarshallContext ctx)
    throws MarshallTypeError
    {
        // The range check is repeated because type is public and the field constructor does not
        // validate it.
        if( this.type < 0 || this.type >= 3 )
        {
            throw new MarshallTypeError("Field type of M_FirmwareTestVectors must be >= 0 and < 3");
        }

        ctx.stuffWord(this.type);

        if( null == this.data )
        {
            throw new MarshallTypeError(
                "Field data of M_FirmwareTestVectors must not be null for the variadic type tag "
                + this.type);
        }
        // The type becomes the tag, so a payload whose class does not match it throws after the
        // type word is written.
        this.data.marshall(ctx, (int)this.type);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.println(".type= "+M_FTVType.toString(this.type)+" "+this.type);
        ctx.pushIndent(".data");
            // A type with no case, 0 or 1, prints an empty .data section. data is used without a
            // null check.
            switch((int)this.type)
            {
                case 2:
                    ctx.pushIndent(".prng1");
                    this.data.printout(ctx);
                    ctx.popIndent();
                    break;
            }
        ctx.popIndent();
    }

    public boolean equals(Object thatObj)
    {
        return (MarshallContext.equals(this, thatObj));
    }

    public int hashCode()
    {
        return (MarshallContext.hashCode(this));
    }

    public Object clone()
    {
        return (MarshallContext.clone(this));
    }

    public static void marshallNull(MarshallContext ctx)
    throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext ctx)
    {
        throw new NullPointerException();
    }
}
