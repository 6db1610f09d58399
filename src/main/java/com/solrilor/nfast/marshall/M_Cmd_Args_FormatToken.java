/*
 * Describes a token format request: flags, the physical token and an optional auth_key hash. Bit
 * flags_auth_key governs whether auth_key is present on the wire, so unmarshalling reads it only
 * when that bit is set and marshall writes it only then. set_auth_key keeps the bit and the field
 * in step. The upper 16 bits of flags, including flags_IgnoreOldAuth, pass validation unchanged.
 */
package com.solrilor.nfast.marshall;

/*
** Format this token.
*/

public class M_Cmd_Args_FormatToken extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_PhysToken token;
    public M_KMHash auth_key;

    public static final int flags_auth_key = 1;

    /**
     * 65536 is 0x10000, inside the 0xffff0000 range that the flags check already allows.
     */
    public static final int flags_IgnoreOldAuth = 65536;


    /* Implementation of class */

    public M_Cmd_Args_FormatToken()
    {
    }

    /**
     * For example, flags 0x10001 (auth_key plus IgnoreOldAuth) passes and reads a hash after the
     * token, while flags 2 fails the check.
     */
    public M_Cmd_Args_FormatToken (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~(flags_auth_key | 0xffff0000L)) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FormatToken"
                           + " contains unrecognized flags"); }
        token = new M_PhysToken (uctx);
        if ((flags & 1) != 0) auth_key = new M_KMHash (uctx);
    }

    public M_Cmd_Args_FormatToken (long flags, M_PhysToken token)
    {
        this ();

        this.flags = flags;
        this.token = token;

    }

    /**
     * Setting null clears flags_auth_key and any other value sets it; returning this allows
     * chained calls. Assigning auth_key directly does not update flags.
     */
    public M_Cmd_Args_FormatToken set_auth_key (M_KMHash newValue)
    {
        auth_key = newValue;
        if (newValue == null) flags &= ~flags_auth_key;
        else flags |= flags_auth_key;
        return this;
    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // 0x2d is the tag accepted when this class is a variadic field's payload.
        if ((__last_tag != -1) &&
            (__last_tag != 0x2d))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_FormatToken, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (!((flags >= 0) && ((flags & ~(flags_auth_key | 0xffff0000L)) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FormatToken"
                           + " contains unrecognized flags");
          mctx.stuffWord (flags); }

        { if (null == this.token) throw new MarshallTypeError
                      ("Field token of M_Cmd_Args_FormatToken must not be"
                       + " null");
          this.token.marshall (mctx); }

        // auth_key is written only when bit 1 is set, and it is then used without a null check, so
        // it must be set whenever that bit is; set_auth_key maintains this.
        if ((flags & 1) != 0)
            this.auth_key.marshall (mctx);

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        if ((this.flags & flags_auth_key) != 0) pctx.print ("auth_key ");
        if ((this.flags & flags_IgnoreOldAuth) != 0) pctx.print ("IgnoreOldAuth ");
        
        pctx.print (this.flags); pctx.println ("");

        pctx.pushIndent (".token");
        this.token.printout (pctx);
        pctx.popIndent ();


        // The auth_key entry appears only when its flag bit is set, matching the wire layout.
        if ((this.flags & flags_auth_key) != 0)
        {
            pctx.pushIndent (".auth_key");
            this.auth_key.printout (pctx);
            pctx.popIndent ();
        }

    }

    public boolean equals (Object obj)
    {
        return (MarshallContext.equals (this, obj));
    }
    public int hashCode ()
    {
        return (MarshallContext.hashCode (this));
    }
    public Object clone ()
    {
        return (MarshallContext.clone (this));
    }

    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p)
    {
        throw new NullPointerException ();
    }
}
