/*
 * Carries the SetApplianceUpgradeStatus reply, a single flags word, between objects and the
 * marshalled stream. The word is accepted on reading and on writing only when its set bits all lie
 * in bits 16 to 31, and printout shows it as a plain number with no bit names.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_SetApplianceUpgradeStatus extends M_Cmd_Reply implements Marshallable
{
    /* Magic number for marshalled message: 0xda */
    /* M_Cmd message name: SetApplianceUpgradeStatus */

    public long flags; 

    // constructors
    public M_Cmd_Reply_SetApplianceUpgradeStatus()
    {
    }

    public M_Cmd_Reply_SetApplianceUpgradeStatus(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        this.flags = uctx.pullWord();
        // Masking with 0xFFFFFFFF0000FFFF leaves only bits outside 16-31: 0x80000000 passes,
        // 0x8000 throws.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_SetApplianceUpgradeStatus contains unrecognized flags");
        };
    }

    public M_Cmd_Reply_SetApplianceUpgradeStatus(long flags)
    {
        this();
        this.flags = flags;
    }

    // marshalling and friends
    public void marshall(MarshallContext mctx) throws MarshallTypeError { marshall(mctx, -1); }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // Allowed tags are -1 (none given) and 218, which is 0xda.
        if (__last_tag != -1 && __last_tag != 218)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_SetApplianceUpgradeStatus, tag not legal value (got " + __last_tag + ")");

        // The same check as on reading, applied again because the field is public and may be set
        // without one.
        if (this.flags >= 0 && (this.flags & ~0xffff0000L) == 0) {    
        } else {
            throw new MarshallTypeError("Field flags of M_Cmd_Reply_SetApplianceUpgradeStatus contains unrecognized flags");
        };
        // Reached only when the check passed, so the word written always fits the accepted mask.
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // This reply defines no named bits, so only the numeric value is printed.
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
