/*
 * Reads and writes a firmware file as a type word followed by a payload whose class depends on
 * that word. Only NFast3 (3) and TestVectors (4) have payload classes here. The unmarshalling
 * constructor dispatches on the word, and marshall hands the word to data.marshall as a tag so a
 * mismatched payload refuses to write.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileData implements Marshallable
{
    public long type;
    public M_FirmwareFileType_Data data; /* preceeded by special tag (type) */

    public M_FirmwareFileData()
    {
    }

    public M_FirmwareFileData(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.type = ctx.pullWord();

        // The upper bound matches M_FirmwareFileType.LIMIT (5).
        if( this.type < 0 || this.type >= 5 )
        {
            throw new MarshallTypeError("Field type of M_FirmwareFileData must be >= 0 and < 5");
        }

        // Codes 0, 1 and 2 pass the range check but have no case, so they reach default and throw.
        // An NFast2 type word therefore cannot be read through this class.
        switch((int)this.type)
        {
            case M_FirmwareFileType.NFast3:
                this.data = new M_FirmwareFileType_Data_NFast3(ctx);
                break;
            case M_FirmwareFileType.TestVectors:
                this.data = new M_FirmwareFileType_Data_TestVectors(ctx);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag " + this.type
                                            + " while unmarshaling variadic type");
        }
    }

    /**
     * Stores the arguments unchecked, so an invalid type or mismatched data is caught only by
     * marshall.
     */
    public M_FirmwareFileData(long type, M_FirmwareFileType_Data data)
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
        if( this.type < 0 || this.type >= 5 )
        {
            throw new MarshallTypeError("Field type of M_FirmwareFileData must be >= 0 and < 5");
        }

        ctx.stuffWord(this.type);

        if( null == this.data )
        {
            throw new MarshallTypeError(
                "Field data of M_FirmwareFileData must not be null for the variadic type tag "
                + this.type);
        }
        // For example, type 3 paired with TestVectors data throws inside data.marshall, after the
        // type word is already written.
        this.data.marshall(ctx, (int)this.type);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.println(".type= "+M_FirmwareFileType.toString(this.type)+" "+this.type);
        ctx.pushIndent(".data");
            // A type with no case prints only an empty .data section. data is used without a null
            // check.
            switch((int)this.type)
            {
                case M_FirmwareFileType.NFast3:
                    ctx.pushIndent(".nfast3");
                    this.data.printout(ctx);
                    ctx.popIndent();
                    break;
                case M_FirmwareFileType.TestVectors:
                    ctx.pushIndent(".testvectors");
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
