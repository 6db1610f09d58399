/*
 * Wraps the ServerNoOp reply, a single byte-block payload, for reading from and writing to the
 * marshalled stream and for indented printing. Nothing about the payload is checked here; the only
 * check is on the tag passed to marshall.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ServerNoOp extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x99 */
    /* M_Cmd message name: ServerNoOp */

    /* The reply to the ServerNoOp command just contains a payload */

    public M_ByteBlock payload; 

    // constructors
    public M_Cmd_Reply_ServerNoOp()
    {
    }

    public M_Cmd_Reply_ServerNoOp(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole reply body is this one byte block, read from the current position of the
        // context.
        this.payload = new M_ByteBlock(uctx);
    }

    public M_Cmd_Reply_ServerNoOp(M_ByteBlock payload)
    {
        this();
        this.payload = payload;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 153, which is 0x99.
        if (__last_tag != -1 && __last_tag != 153)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ServerNoOp, tag not legal value (got " + __last_tag + ")");

        // A null payload is handed to M_ByteBlock.marshallNull instead of being dereferenced.
        if (this.payload == null)
        	M_ByteBlock.marshallNull(mctx);
        else
            this.payload.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        // The payload is printed under the .payload indent, and popIndent restores the level
        // afterwards.
        pctx.pushIndent(".payload");
        if (this.payload == null)
        	M_ByteBlock.printoutNull(pctx);
        else
            this.payload.printout(pctx);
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
