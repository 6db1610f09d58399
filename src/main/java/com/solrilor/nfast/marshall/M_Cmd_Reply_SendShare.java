/*
 * Carries the SendShare reply: a flags word followed by a byte block holding the share, in that
 * order on the wire. Reading and writing both check the flags against the same mask before
 * handling the block. printout names the PINProtected bit when it is set and then prints the raw
 * number, followed by the share under an indented .share entry.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SendShare extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0x70 */
    /* M_Cmd message name: SendShare */

    public long flags;
    public M_ByteBlock share; 

    // constructors
    public M_Cmd_Reply_SendShare()
    {
    }

    public M_Cmd_Reply_SendShare(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // ~0xffff0001L leaves bit 0 and bits 16-31 allowed, so flags_PINProtected (1) is accepted:
        // 0x10001 passes, 0x2 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0001L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_SendShare contains unrecognized flags");
        };
        // The block follows the flags word, matching the order in which marshall writes them.
        this.share = new M_ByteBlock(uctx);
    }

    public M_Cmd_Reply_SendShare(long flags, M_ByteBlock share)
    {
        this();
        this.flags = flags;
        this.share = share;
    }

    // the constants for the bits in flags
    public static final int flags_PINProtected = 1;

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 112, which is 0x70.
        if (__last_tag != -1 && __last_tag != 112)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SendShare, tag not legal value (got " + __last_tag + ")");

        // Checked before the flags word is written, so a bad value stops marshalling before any of
        // the reply reaches the context.
        if (this.flags >= 0 && (this.flags & ~0xffff0001L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_SendShare contains unrecognized flags");
        };
        mctx.stuffWord(this.flags);
        // A null share is handed to M_ByteBlock.marshallNull instead of being dereferenced.
        if (this.share == null)
        	M_ByteBlock.marshallNull(mctx);
        else
            this.share.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // With flags 1 this prints "PINProtected 1"; with flags 0 only "0".
        if ((this.flags & flags_PINProtected) != 0)
            pctx.print("PINProtected ");
        pctx.print(this.flags);
        pctx.println("");

        pctx.pushIndent(".share");
        if (this.share == null)
        	M_ByteBlock.printoutNull(pctx);
        else
            this.share.printout(pctx);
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
