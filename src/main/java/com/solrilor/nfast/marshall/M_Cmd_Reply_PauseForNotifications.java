/*
 * Reads and writes a reply that is a single flags word, checking the same bit mask on both paths,
 * and prints each set flag by name. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_PauseForNotifications extends M_Cmd_Reply implements Marshallable
{
    public long flags;
    /**
     * The three named bits are bits 0 to 2. The mask 0xFFFF0007 also lets bits 16 to 31 through,
     * but it rejects bits 3 to 15.
     */
    public static final int flags_RequestedDelayTooShort = 1;
    public static final int flags_RequestedDelayTooLong = 2;
    public static final int flags_AlreadyInProgress = 4;

    public M_Cmd_Reply_PauseForNotifications()
    {
        super();
    }

    public M_Cmd_Reply_PauseForNotifications(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        flags = uctx.pullWord();
        // For example, flags 5 passes, while 8 sets bit 3, which lies outside the mask, and
        // throws. A negative value fails the first test.
        if (!((0<=flags)&&(flags&~0xFFFF0007L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_PauseForNotifications contains unrecognized flags");
    }

    public M_Cmd_Reply_PauseForNotifications(long flags)
    {
        this();
        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only outer tag 68, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 68) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_PauseForNotifications, tag not legal value (got " + __last_tag + ")");
        }
        if (!((0<=flags)&&(flags&~0xFFFF0007L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_PauseForNotifications contains unrecognized flags");
        mctx.stuffWord(flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // The names of set bits are printed first and the number last, so flags 5 prints
        // "RequestedDelayTooShort AlreadyInProgress 5".
        if ((flags&flags_RequestedDelayTooShort)!=0) pctx.print("RequestedDelayTooShort ");
        if ((flags&flags_RequestedDelayTooLong)!=0) pctx.print("RequestedDelayTooLong ");
        if ((flags&flags_AlreadyInProgress)!=0) pctx.print("AlreadyInProgress ");
        pctx.print(flags);
        pctx.println("");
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
     * A null instance cannot be encoded or printed, because both hooks throw NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
