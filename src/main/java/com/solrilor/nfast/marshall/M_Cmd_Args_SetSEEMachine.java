/*
 * Holds a flag word and a key ID and encodes them in that order, and the UnmarshallContext
 * constructor reads them back in the same order. Both directions reject a flag word carrying any
 * bit outside bits 16 to 31. printout emits an indented dump of the two fields.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetSEEMachine extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_SetSEEMachine() {}

    public M_Cmd_Args_SetSEEMachine(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = (__uctx.pullWord());
        // The mask keeps only bits 0–15 and 32–63, so any of those being set, such as 0x1, throws;
        // 0x00020000 passes.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetSEEMachine contains unrecognized flags");
        }
        buffer = (new M_KeyID(__uctx));
    }

    public M_Cmd_Args_SetSEEMachine(long __flags, M_KeyID __buffer)
    {
        this();
        flags = __flags;
        buffer = __buffer;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // Called with -1 by the one-argument marshall, which skips the check; a supplied tag must
        // be 0x62.
        if (__last_tag != -1 && __last_tag != 0x62)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetSEEMachine, tag not legal value (got "+__last_tag+")");
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_SetSEEMachine contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        // A null buffer is passed to M_KeyID.marshallNull instead of being skipped, so that method
        // decides what is written or thrown.
        if (null == buffer) {M_KeyID.marshallNull(__mctx);} else {buffer.marshall(__mctx);}
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.print(".flags= "); 
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".buffer");
        if (null == buffer) {
            M_KeyID.printoutNull(__pctx);
        } else {
            buffer.printout(__pctx);
        }
        __pctx.popIndent();
    }

    public boolean equals(Object rhs)
    {
        return MarshallContext.equals(this, rhs);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public long flags;
    public M_KeyID buffer;

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
