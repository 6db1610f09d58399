/*
 * Holds the TestVectors firmware payload: an M_FirmwareFileInfo header followed by an
 * M_FirmwareTestVectors block. That block carries its own type word and its own tagged payload.
 * The tag for this class comes from the enclosing M_FirmwareFileData and is checked in
 * marshall(ctx, tag).
 */
package com.solrilor.nfast.marshall;

public class M_FirmwareFileType_Data_TestVectors extends M_FirmwareFileType_Data
        implements Marshallable /* implicit Tag */
{
    public M_FirmwareFileInfo infohdr;
    public M_FirmwareTestVectors tv;

    public M_FirmwareFileType_Data_TestVectors()
    {
    }

    public M_FirmwareFileType_Data_TestVectors(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.infohdr = new M_FirmwareFileInfo(ctx);
        // tv reads its own type word next and dispatches on it, so the stream holds a second tag
        // nested inside this payload.
        this.tv = new M_FirmwareTestVectors(ctx);
    }

    public M_FirmwareFileType_Data_TestVectors(M_FirmwareFileInfo infohdr,
        M_FirmwareTestVectors tv)
    {
        this();
        this.infohdr = infohdr;
        this.tv = tv;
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
        // Only 4 (TestVectors) or -1 is accepted. For example, tag 3 from an NFast3 type throws
        // before any field is written.
        if( tag != -1 && tag != M_FirmwareFileType.TestVectors )
        {
            throw new MarshallTypeError(
                "While marshaling variadic field M_FirmwareFileType_Data_TestVectors, tag not legal value (got "
                + tag + ")");
        }

        if( null == this.infohdr )
        {
            throw new MarshallTypeError(
                "Field infohdr of M_FirmwareFileType_Data_TestVectors must not be null");
        }
        this.infohdr.marshall(ctx);

        // A null tv throws after infohdr has already been written to ctx.
        if( null == this.tv )
        {
            throw new MarshallTypeError(
                "Field tv of M_FirmwareFileType_Data_TestVectors must not be null");
        }
        this.tv.marshall(ctx);
    }

    public void printout(PrintoutContext ctx)
    {
        // Neither field is checked for null here, so both must be set before printing.
        ctx.pushIndent(".infohdr");
        this.infohdr.printout(ctx);
        ctx.popIndent();

        ctx.pushIndent(".tv");
        this.tv.printout(ctx);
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
