/*
 * Reads and writes a file specification as four parts in a fixed stream order: a flags word, a
 * device word, the device payload chosen by that word, and an M_FileInfo. The device word acts as
 * a tag in both directions. The unmarshalling constructor uses it to choose which
 * M_FileDevice_Details subclass to read, and marshall passes it to details.marshall so a payload
 * of the wrong class refuses to write. The field constructor stores values unchecked, so marshall
 * repeats the flag and device checks that unmarshalling applies.
 */
package com.solrilor.nfast.marshall;

public class M_FileSpec implements Marshallable
{
    public long flags;
    public long dev;
    /**
     * Its concrete class must match dev, and marshall enforces this through the tag argument.
     */
    public M_FileDevice_Details details; /* preceeded by special tag (dev) */
    public M_FileInfo file;

    public M_FileSpec()
    {
    }

    public M_FileSpec(UnmarshallContext ctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The word must be non-negative with no bits outside 16 to 31. 0x00030000 passes, while
        // 0x00000001 or 0x100000000 still have a bit set after masking with ~0xffff0000L, so they
        // throw.
        long flags = ctx.pullWord();

        /* only the upper 16 bits may carry flags */
        if( flags < 0 || (flags & ~0xffff0000L) != 0 )
        {
            throw new MarshallTypeError(
                "Field flags of M_FileSpec contains unrecognized flags");
        }
        this.flags = flags;

        this.dev = ctx.pullWord();

        if( this.dev < 0 || this.dev >= 4 )
        {
            throw new MarshallTypeError("Field dev of M_FileSpec must be >= 0 and < 4");
        }

        // Codes 1 to 3 each read their own payload class. 0 passes the range check above but
        // reaches default and throws, so no spec read from a stream carries device 0.
        switch((int)this.dev)
        {
            case M_FileDevice.PhysToken:
                this.details = new M_FileDevice_Details_PhysToken(ctx);
                break;
            case M_FileDevice.NVMem:
                this.details = new M_FileDevice_Details_NVMem(ctx);
                break;
            case M_FileDevice.NVMemPersist:
                this.details = new M_FileDevice_Details_NVMemPersist(ctx);
                break;
            default:
                throw new MarshallTypeError("Unrecognised tag " + this.dev
                                            + " while unmarshaling variadic type");
        }

        // File info is read only after the details, matching the order marshall writes: flags,
        // dev, details, file.
        this.file = new M_FileInfo(ctx);
    }

    /**
     * Stores all arguments without checking them. Bad flags, a bad dev or a mismatched details
     * object surface only when marshall runs.
     */
    public M_FileSpec(long flags, long dev, M_FileDevice_Details details,
        M_FileInfo file)
    {
        this();
        this.flags = flags;
        this.dev = dev;
        this.details = details;
        this.file = file;
    }

    public void marshall(MarshallContext ctx)
    throws MarshallTypeError
    {
        // Each check runs just before its own write, so a bad dev throws after the flags word has
        // already gone into ctx.
        if( this.flags < 0 || (this.flags & ~0xffff0000L) != 0 )
        {
            throw new MarshallTypeError(
                "Field flags of M_FileSpec contains unrecognized flags");
        }
        ctx.stuffWord(this.flags);

        if( this.dev < 0 || this.dev >= 4 )
        {
            throw new MarshallTypeError("Field dev of M_FileSpec must be >= 0 and < 4");
        }

        ctx.stuffWord(this.dev);

        if( null == this.details )
        {
            throw new MarshallTypeError(
                "Field details of M_FileSpec must not be null for the variadic type tag "
                + this.dev);
        }
        // dev becomes the tag, so, for example, PhysToken details under dev 3 throw inside
        // details.marshall after flags and dev are written.
        this.details.marshall(ctx, (int)this.dev);

        if( null == this.file )
        {
            throw new MarshallTypeError("Field file of M_FileSpec must not be null");
        }
        this.file.marshall(ctx);
    }

    public void printout(PrintoutContext ctx)
    {
        ctx.print(".flags= ");
        ctx.print(this.flags);
        ctx.println("");

        // The number is printed beside the name because toString returns "???" for unnamed codes
        // such as 0.
        ctx.println(".dev= " + M_FileDevice.toString(this.dev) + " " + this.dev);

        ctx.pushIndent(".details");
        // Each case nests a second indent named after the device. A dev with no case, such as 0,
        // prints nothing under .details.
        switch((int)this.dev)
        {
            case M_FileDevice.PhysToken:
                ctx.pushIndent(".phystoken");
                this.details.printout(ctx);
                ctx.popIndent();
                break;
            case M_FileDevice.NVMem:
                ctx.pushIndent(".nvmem");
                this.details.printout(ctx);
                ctx.popIndent();
                break;
            case M_FileDevice.NVMemPersist:
                ctx.pushIndent(".nvmempersist");
                this.details.printout(ctx);
                ctx.popIndent();
                break;
        }
        ctx.popIndent();

        ctx.pushIndent(".file");
        // details and file are used without null checks, so both must be set before printing.
        this.file.printout(ctx);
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
