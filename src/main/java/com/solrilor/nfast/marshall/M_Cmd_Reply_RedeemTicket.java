/*
 * Holds the RedeemTicket reply, whose only content is one key identifier, and moves it between
 * objects and the marshalled stream. The stream constructor reads that identifier, marshall writes
 * it back in the same place, and printout shows it as an indented .obj entry.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_RedeemTicket extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x65 */
    /* M_Cmd message name: RedeemTicket */

    public M_KeyID obj; 

    // constructors
    public M_Cmd_Reply_RedeemTicket()
    {
    }

    public M_Cmd_Reply_RedeemTicket(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole reply body is this one identifier, read from the current position of the
        // context.
        this.obj = new M_KeyID(uctx);
    }

    public M_Cmd_Reply_RedeemTicket(M_KeyID obj)
    {
        this();
        this.obj = obj;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // -1 means no enclosing tag was given; otherwise the tag must be 101, which is 0x65, the
        // magic number above.
        if (__last_tag != -1 && __last_tag != 101)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_RedeemTicket, tag not legal value (got " + __last_tag + ")");

        // A null obj is handed to M_KeyID.marshallNull instead of being dereferenced.
        if (this.obj == null)
        	M_KeyID.marshallNull(mctx);
        else
            this.obj.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".obj");
        if (this.obj == null)
        	M_KeyID.printoutNull(pctx);
        else
            this.obj.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    // Class methods
 
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // Always throws, so a null reply of this type cannot be marshalled through this method.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
