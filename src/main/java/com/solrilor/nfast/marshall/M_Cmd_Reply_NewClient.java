/*
 * Reads and writes the reply to creating a new client: a flags word followed by a client
 * identifier, in that order on both paths. Both paths check the flags in the same way. Equality,
 * hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_NewClient extends M_Cmd_Reply implements Marshallable
{
    public long flags;
    public M_ClientID client;

    public M_Cmd_Reply_NewClient()
    {
        super();
    }

    public M_Cmd_Reply_NewClient(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        flags = uctx.pullWord();
        // The mask ~0x0L keeps every bit, so only a flags value of 0 passes; a value of 1, or any
        // negative value, throws.
        if (!((0<=flags)&&(flags&~0x0L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_NewClient contains unrecognized flags");
        client = new M_ClientID(uctx);
    }

    public M_Cmd_Reply_NewClient(long flags, M_ClientID client)
    {
        this();
        this.flags = flags;
        this.client = client;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only outer tag 21, or the -1 from the one-argument overload, is accepted.
        if (
            __last_tag != -1 && __last_tag != 21) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_NewClient, tag not legal value (got " + __last_tag + ")");
        }
        if (!((0<=flags)&&(flags&~0x0L)==0)) throw new MarshallTypeError("Field flags of M_Cmd_Reply_NewClient contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null client is an error here; it is not passed to a marshallNull hook as the optional
        // fields of the other replies are.
        if (null == client)
            throw new MarshallTypeError("Field "+"client"+" of M_Cmd_Reply_NewClient must not be null");
        client.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".client");
        client.printout(pctx);
        pctx.popIndent();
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
     * A null instance of this reply cannot be encoded or printed, because both hooks throw
     * NullPointerException.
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
