/*
 * Carries a flag word, a key ID, a mechanism number, a plaintext and an optional IV, whose
 * presence is marked by bit 0 of the flag word. Unmarshalling reads these in the order marshall
 * writes them and reads the IV only when bit 0 is set. Both directions range-check the flags and
 * the mechanism. set_given_iv keeps bit 0 in step with the IV field, and printout dumps each
 * field, naming the mechanism through M_Mech.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_Sign extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_Sign() {}

    public M_Cmd_Args_Sign(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = (__uctx.pullWord());
        // Allowed bits are bit 0, the IV marker, and bits 16–31, so 0x1 passes while 0x2 throws.
        if (flags < 0 || (flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_Sign contains unrecognized flags");
        }
        key = (new M_KeyID(__uctx));
        mech = (__uctx.pullWord());
        // The mechanism must lie in 0..232 inclusive: 232 is accepted, while 233 or -1 throws.
        if (mech < 0 || mech >= 233) {
            throw new MarshallTypeError("Field mech of M_Cmd_Args_Sign must be >= 0 and < 233");
        }
        plain = (new M_PlainText(__uctx));
        if ((flags & flags_given_iv) != 0) 
        {
            given_iv = (new M_IV(__uctx));
        }
    }

    public M_Cmd_Args_Sign(long __flags, M_KeyID __key, long __mech, M_PlainText __plain)
    {
        this();
        flags = __flags;
        key = __key;
        mech = __mech;
        plain = __plain;
    }

    /**
     * Null clears bit 0 and a non-null IV sets it, so the flag word and the field agree when
     * marshalled. Returns this for chaining.
     */
    public M_Cmd_Args_Sign set_given_iv(M_IV __given_iv)
    {
        given_iv = __given_iv;
        if (__given_iv == null) 
        {
            flags &= ~flags_given_iv;
        }
        else 
        {
            flags |= flags_given_iv;
        }
        return this;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // The one-argument marshall passes -1 to skip this check; any other tag must be 0x37.
        if (__last_tag != -1 && __last_tag != 0x37)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_Sign, tag not legal value (got "+__last_tag+")");
        if (flags < 0 || (flags & ~0xffff0001L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_Sign contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        if (null == key) {M_KeyID.marshallNull(__mctx);} else {key.marshall(__mctx);}
        if (mech < 0 || mech >= 233) {
            throw new MarshallTypeError("Field mech of M_Cmd_Args_Sign must be >= 0 and < 233");
        }
        __mctx.stuffWord(mech);
        // Unlike key, a null plaintext is refused here with MarshallTypeError rather than handed
        // to a null hook.
        if (null == plain) {
            throw new MarshallTypeError("Field plain of M_Cmd_Args_Sign must not be null");
        }
        plain.marshall(__mctx);
        if ((flags & flags_given_iv) != 0) 
        {
            given_iv.marshall(__mctx);
        }
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.print(".flags= "); 
        if ((flags & flags_given_iv) != 0) {__pctx.print("given_iv ");}
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".key");
        if (null == key) {
            M_KeyID.printoutNull(__pctx);
        } else {
            key.printout(__pctx);
        }
        __pctx.popIndent();
        // Prints the name that M_Mech.toString returns, followed by the raw number, on one line.
        __pctx.println(".mech= "+M_Mech.toString(mech)+" "+mech);
        __pctx.pushIndent(".plain");
        plain.printout(__pctx);
        __pctx.popIndent();
        if ((flags & flags_given_iv) != 0) 
        {
            __pctx.pushIndent(".given_iv");
            given_iv.printout(__pctx);
            __pctx.popIndent();
        }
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
    public M_KeyID key;
    public long mech;
    public M_PlainText plain;
    public M_IV given_iv;
    public static final int flags_given_iv = 0x0001;

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
