/*
 * Holds the NFast3 firmware payload: an M_FirmwareFileInfo header followed by an
 * M_FirmwareFileCommon block, read and written in that order. It has no tag of its own.
 * M_FirmwareFileData writes the type word and passes it into marshall(ctx, tag), where this class
 * checks it.
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileType_Data_NFast3 extends M_FirmwareFileType_Data
        implements Marshallable /* implicit Tag */
{
    public M_FirmwareFileInfo infohdr;
    public M_FirmwareFileCommon common;

    public M_FirmwareFileType_Data_NFast3()
    {
    }

    public M_FirmwareFileType_Data_NFast3(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // Header first, then the common block. marshall writes in the same order, so a written
        // payload reads back field for field.
        this.infohdr = new M_FirmwareFileInfo(ctx);
        this.common = new M_FirmwareFileCommon(ctx);
    }

    /**
     * Stores references unchecked, so a null field is reported only when marshall runs.
     */
    public M_FirmwareFileType_Data_NFast3(M_FirmwareFileInfo infohdr,
        M_FirmwareFileCommon common)
    {
        this();
        this.infohdr = infohdr;
        this.common = common;
    }

    public void marshall(MarshallContext ctx)
    throws MarshallTypeError
    {
        // -1 stands for no enclosing tag and skips the tag check.
        this.marshall(ctx, -1);
    }

    public void marshall(MarshallContext ctx, int tag)
    throws MarshallTypeError
    {
        // Only 3 (NFast3) or -1 is accepted. For instance, tag 4 from a TestVectors type throws
        // before any field is written.
        if( tag != -1 && tag != M_FirmwareFileType.NFast3 )
        {
            throw new MarshallTypeError(
                "While marshaling variadic field M_FirmwareFileType_Data_NFast3, tag not legal value (got "
                + tag + ")");
        }

        if( null == this.infohdr )
        {
            throw new MarshallTypeError(
                "Field infohdr of M_FirmwareFileType_Data_NFast3 must not be null");
        }
        this.infohdr.marshall(ctx);

        // A null common throws after infohdr has already been written to ctx.
        if( null == this.common )
        {
            throw new MarshallTypeError(
                "Field common of M_FirmwareFileType_Data_NFast3 must not be null");
        }
        this.common.marshall(ctx);
    }

    public void printout(PrintoutContext ctx)
    {
        // Neither field is checked for null here, so both must be set before printing.
        ctx.pushIndent(".infohdr");
        this.infohdr.printout(ctx);
        ctx.popIndent();

        ctx.pushIndent(".common");
        this.common.printout(ctx);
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
