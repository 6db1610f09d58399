/*
 * Carries the RemoteSlots reply, one flags word, to and from the marshalled stream. The word is
 * checked against the same mask when it is read and again before it is written, so only bits 16 to
 * 31 may be set, and printout prints it as a number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_RemoteSlots extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0xa5 */
    /* M_Cmd message name: RemoteSlots */

    public long flags; 

    // constructors
    public M_Cmd_Reply_RemoteSlots()
    {
    }

    public M_Cmd_Reply_RemoteSlots(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // The mask complement 0xFFFFFFFF0000FFFF catches any low or high bit: 0x00020000 passes,
        // 0x4 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_RemoteSlots contains unrecognized flags");
        };
    }

    public M_Cmd_Reply_RemoteSlots(long flags)
    {
        this();
        this.flags = flags;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 165, which is 0xa5.
        if (__last_tag != -1 && __last_tag != 165)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_RemoteSlots, tag not legal value (got " + __last_tag + ")");

        // Checked again because flags may have been set directly or through the constructor
        // without any check.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_RemoteSlots contains unrecognized flags");
        };
        // Written only after the check passes, so a rejected value leaves nothing in the context.
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // No bit names exist for this reply, so only the raw value appears.
        pctx.print(this.flags);
        pctx.println("");
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    // Class methods
 
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    {
        // Always throws; a null reply of this type cannot be marshalled through this method.
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
        throw new NullPointerException();
    }

}
