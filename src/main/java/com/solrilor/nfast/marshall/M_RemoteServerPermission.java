/*
 * Describes a permission granted to a remote server. It converts to and from the wire as flags,
 * permission id, module id, operation number, operation details and a remote module, in that fixed
 * order. The operation number chooses which M_RemoteServerOp_Details subclass is read, and on
 * write it is handed to that body as its expected tag. Printing follows the same order and labels
 * the details block by operation.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerPermission implements Marshallable
{
    public long flags;

    public M_Word permid;

    public M_ModuleID module;

    public long op;

    public M_RemoteServerOp_Details details;

    public M_RemoteModule rm;

    public M_RemoteServerPermission()
    {
    }

    public M_RemoteServerPermission(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = cxt.pullWord();
        // Only bits in the 0xffff0000 mask may be set; for example, 0x00010000 is accepted and
        // 0x00000001 is refused.
        if (flags < 0 || 0 != (flags & ~0xffff0000L))
        {
            throw new MarshallTypeError(
                    "Field flags of M_RemoteServerPermission contains unrecognized flags");
        }
        permid = new M_Word(cxt);
        module = new M_ModuleID(cxt);
        op = cxt.pullWord();
        // Operations 0 and 1 pass this range check but have no details class, so the switch below
        // refuses them; only 2, 3 and 4 are read.
        if (op < 0 || op >= 5)
        {
            throw new MarshallTypeError(
                    "Field op of M_RemoteServerPermission must be >= 0 and < 5");
        }
        switch ((int) (op))
        {case 2: details = new M_RemoteServerOp_Details_ExportSlot(cxt); break;
        case 3: details = new M_RemoteServerOp_Details_ExportModule(cxt); break;
        case 4: details = new M_RemoteServerOp_Details_AccessFiles(cxt); break;
        default: throw new MarshallTypeError(
            "Unrecognised tag " + op +
            " while unmarshaling variadic type");
        }
        // The remote module is read only after the details, matching the order in which marshall
        // writes them.
        rm = new M_RemoteModule(cxt);
    }

    public M_RemoteServerPermission(long flags_, long permid_,
            M_ModuleID module_, long op_, M_RemoteServerOp_Details details_,
            M_RemoteModule rm_)
    {
        this();
        flags = flags_;
        // The permission id is taken as a plain long and wrapped in a new M_Word.
        permid = new M_Word(permid_);
        module = module_;
        op = op_;
        details = details_;
        rm = rm_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        if (flags < 0 || 0 != (flags & ~0xffff0000L))
        {
            throw new MarshallTypeError(
                    "Field flags of M_RemoteServerPermission contains unrecognized flags");
        }
        cxt.stuffWord(flags);
        if (permid == null)
            M_Word.marshallNull(cxt);
        else
            permid.marshall(cxt);
        if (module == null)
            M_ModuleID.marshallNull(cxt);
        else
            module.marshall(cxt);
        if (op < 0 || op >= 5)
        {
            throw new MarshallTypeError(
                    "Field op of M_RemoteServerPermission must be >= 0 and < 5");
        }
        cxt.stuffWord(op);
        if ( null == details )
            throw new MarshallTypeError(
                "Field details of M_RemoteServerPermission must not be null"
                +" for the variadic type tag " + op
                );
        // The op is passed as the variant so the body checks it against its own tag. With op 3 and
        // an ExportSlot body, ExportSlot accepts only -1 or 2, so 3 throws, and by then the
        // earlier fields are already written.
        details.marshall( cxt, (int)(op));
        // Unlike permid and module, a null rm is refused outright rather than passed to a
        // marshallNull helper.
        if (null == rm)
            throw new MarshallTypeError(
                    "Field rm of M_RemoteServerPermission must not be null");
        rm.marshall(cxt);
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.print(".flags= ");
        cxt.print(flags);
        cxt.println("");
        cxt.pushIndent(".permid");
        if (permid == null)
            M_Word.printoutNull(cxt);
        else
            permid.printout(cxt);
        cxt.popIndent();
        cxt.pushIndent(".module");
        if (module == null)
            M_ModuleID.printoutNull(cxt);
        else
            module.printout(cxt);
        cxt.popIndent();
        cxt.println(".op= " + M_RemoteServerOp.toString(op) + " " + op);
        cxt.pushIndent(".details");
        // Ops without a details class print an empty .details block.
        switch ((int) (op))
            {
            case 2:
                cxt.pushIndent(".exportslot");
                details.printout(cxt);
                cxt.popIndent();
                break;
            case 3:
                cxt.pushIndent(".exportmodule");
                details.printout(cxt);
                cxt.popIndent();
                break;
            case 4:
                cxt.pushIndent(".accessfiles");
                details.printout(cxt);
                cxt.popIndent();
                break;
            }
        cxt.popIndent();
        cxt.pushIndent(".rm");
        rm.printout(cxt);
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
