/*
 * Reads and writes the reply to loading a logical token, whose only content is a key identifier,
 * and prints it as indented text. The one-argument marshall passes -1, which skips the outer-tag
 * check. Equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_LoadLogicalToken extends M_Cmd_Reply implements Marshallable
{
    public M_KeyID idkt;

    public M_Cmd_Reply_LoadLogicalToken()
    {
        super();
    }

    public M_Cmd_Reply_LoadLogicalToken(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError 
    {
        // The identifier is the whole reply body, so this reads exactly the bytes that M_KeyID
        // reads.
        idkt = new M_KeyID(uctx);
    }

    public M_Cmd_Reply_LoadLogicalToken(M_KeyID idkt)
    {
        this();
        this.idkt = idkt;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // An enclosing union passes its own tag here, and only 34 or the -1 from the one-argument
        // overload is accepted.
        if (
            __last_tag != -1 && __last_tag != 34) {
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_LoadLogicalToken, tag not legal value (got " + __last_tag + ")");
        }
        // A null idkt is not rejected here but is handed to M_KeyID.marshallNull.
        if (idkt == null) {
            M_KeyID.marshallNull(mctx); 
        }
        else {
            idkt.marshall(mctx); 
        }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".idkt");
        if (idkt == null) {
            M_KeyID.printoutNull(pctx);
        }
        else {
            idkt.printout(pctx);
        }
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
     * A null instance of this reply cannot be encoded or printed, because both static hooks throw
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
