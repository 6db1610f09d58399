/*
 * Carries the details for a remote server operation with tag 3: a single permission number held to
 * the range 0 to 3. Reading pulls one word and validates it. Writing checks the caller's tag,
 * validates the same range and writes the word. Printing shows the value both as
 * M_ClientPermission names it and as the raw number.
 */
package com.solrilor.nfast.marshall;

public class M_RemoteServerOp_Details_ExportModule extends M_RemoteServerOp_Details implements Marshallable
{
    public long perm;

    public M_RemoteServerOp_Details_ExportModule()
    {
    }

    public M_RemoteServerOp_Details_ExportModule(UnmarshallContext cxt)
            throws UnmarshallNoDataLeft, MarshallTypeError
    {
        perm = cxt.pullWord();
        // A negative word, or one of 4 or above, is refused here, so an out-of-range value never
        // reaches the object.
        if (perm < 0 || perm >= 4)
        {
            throw new MarshallTypeError(
                    "Field perm of M_RemoteServerOp_Details_ExportModule must be >= 0 and < 4");
        }
    }

    public M_RemoteServerOp_Details_ExportModule(long perm_)
    {
        this();
        perm = perm_;
    }

    public void marshall(MarshallContext cxt) throws MarshallTypeError
    {
        marshall(cxt,-1);
    }

    public void marshall(MarshallContext cxt, int variant)
            throws MarshallTypeError
    {
        // -1 accepts any tag; otherwise only the ExportModule tag (3) is legal
        if (variant != -1
                && variant != 3)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_RemoteServerOp_Details_ExportModule, tag not legal value (got "
                            + variant + ")");
        // The check is repeated on write because the public field or the long constructor can hold
        // any value; for example, perm = 7 fails here.
        if (perm < 0 || perm >= 4)
        {
            throw new MarshallTypeError(
                    "Field perm of M_RemoteServerOp_Details_ExportModule must be >= 0 and < 4");
        }
        cxt.stuffWord(perm);
    }

    public void printout(PrintoutContext cxt)
    {
        cxt.println(".perm= " + M_ClientPermission.toString(perm) + " " + perm);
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
