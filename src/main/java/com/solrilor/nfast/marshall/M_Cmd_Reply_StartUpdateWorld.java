/*
 * Carries the StartUpdateWorld reply, a single flags word, between objects and the marshalled
 * stream. Both directions accept the word only when every set bit lies in bits 16 to 31, and
 * printout prints it as a plain number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_StartUpdateWorld extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0xcc */
    /* M_Cmd message name: StartUpdateWorld */

    public long flags; 

    // constructors
    public M_Cmd_Reply_StartUpdateWorld()
    {
    }

    public M_Cmd_Reply_StartUpdateWorld(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // The complement mask 0xFFFFFFFF0000FFFF catches every bit outside 16-31: 0x00FF0000
        // passes, 0x00000100 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_StartUpdateWorld contains unrecognized flags");
        };
    }

    public M_Cmd_Reply_StartUpdateWorld(long flags)
    {
        this();
        this.flags = flags;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 204, which is 0xcc.
        if (__last_tag != -1 && __last_tag != 204)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_StartUpdateWorld, tag not legal value (got " + __last_tag + ")");

        // Repeated on writing because a value given to the flags constructor or set on the public
        // field has not been checked.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_StartUpdateWorld contains unrecognized flags");
        };
        // Written only after the check passes, so a rejected value writes nothing.
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // No bit names are defined for this reply, so only the number appears.
        pctx.print(this.flags);
        pctx.println("");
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
