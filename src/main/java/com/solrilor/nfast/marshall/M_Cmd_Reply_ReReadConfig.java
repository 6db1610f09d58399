/*
 * Reads and writes a reply holding only a flags word, applying the same check on both paths, and
 * prints it as a number. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReReadConfig extends M_Cmd_Reply implements Marshallable
{
    public long flags;

    public M_Cmd_Reply_ReReadConfig()
    {
        super();
    }

    public M_Cmd_Reply_ReReadConfig(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        flags = uctx.pullWord();
        // Only bits 16 to 31 may be set, so 0x10000 passes, while 1 or any negative value throws.
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ReReadConfig contains unrecognized flags");
    }

    public M_Cmd_Reply_ReReadConfig(long flags)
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
        // Only outer tag 164, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 164) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReReadConfig, tag not legal value (got " + __last_tag + ")");
        }
        if (!((0<=flags)&&(flags&~0xFFFF0000L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_ReReadConfig contains unrecognized flags");
        mctx.stuffWord(flags);
    }

    public void printout(PrintoutContext pctx)
    {
        // This reply defines no flag names, so only the numeric value is printed.
        pctx.print(".flags= ");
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
