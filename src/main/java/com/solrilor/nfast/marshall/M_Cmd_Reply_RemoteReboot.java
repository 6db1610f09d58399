/*
 * Carries the RemoteReboot reply, a single flags word, between objects and the marshalled stream.
 * Reading and writing both accept the word only when every set bit lies in bits 16 to 31, and
 * printout shows it as a plain number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_RemoteReboot extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0xd8 */
    /* M_Cmd message name: RemoteReboot */

    public long flags; 

    // constructors
    public M_Cmd_Reply_RemoteReboot()
    {
    }

    public M_Cmd_Reply_RemoteReboot(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // ~0xffff0000L is 0xFFFFFFFF0000FFFF, so any bit outside 16-31 fails: 0x00010000 passes,
        // while 0x1 or 0x100000000 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_RemoteReboot contains unrecognized flags");
        };
    }

    public M_Cmd_Reply_RemoteReboot(long flags)
    {
        this();
        this.flags = flags;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 216, which is 0xd8.
        if (__last_tag != -1 && __last_tag != 216)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_RemoteReboot, tag not legal value (got " + __last_tag + ")");

        // The same mask check as on reading, so a bad value set through the flags constructor is
        // rejected here before anything is written.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_RemoteReboot contains unrecognized flags");
        };
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // Only the number is printed; this reply defines no named flag bits.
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
