/*
 * Models a firmware authentication request: a module ID, flags selecting monitor and/or
 * application, a challenge type, and a challenge whose concrete class depends on that type.
 * Unmarshalling reads module, flags and type, then picks the challenge subclass from the type.
 * marshall writes the same sequence and passes the type down as the tag, so the challenge can
 * check that it matches. Whoever sets type and challenge must keep them consistent, and printout
 * uses the type to label the challenge.
 */
package com.solrilor.nfast.marshall;

/*
** Firmware authentication
*/

public class M_Cmd_Args_FirmwareAuthenticate extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;
    public long flags;
    public long type;
    public M_FwAuthType_Params challenge;

    /**
     * These are the bit values for flags. Together they form the full set of accepted bits, so
     * flags may range from 0 to 3.
     */
    public static final int flags_Monitor = 1;
    public static final int flags_Applic = 2;


    /* Implementation of class */

    public M_Cmd_Args_FirmwareAuthenticate()
    {
    }

    public M_Cmd_Args_FirmwareAuthenticate (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = new M_ModuleID (uctx);
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~(flags_Monitor | flags_Applic)) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FirmwareAuthenticate"
                           + " contains unrecognized flags"); }
        { type = uctx.pullWord(); if (!((type >= 0) && (type < 3))) throw new MarshallTypeError
                          ("Field type of M_Cmd_Args_FirmwareAuthenticate"
                           + " must be >= 0 and < 3"); }
        // Type 1 reads an NFFHMAC1 challenge and type 2 reads a PRNG1 challenge. Type 0 passes the
        // range check above but has no case here, so it falls to default and is rejected.
        switch ((int)(type))
        {
            case 1:
                challenge = new M_FwAuthType_Params_NFFHMAC1 (uctx);
                break;
            case 2:
                challenge = new M_FwAuthType_Params_PRNG1 (uctx);
                break;

            default:
                throw new MarshallTypeError
                        ("Unrecognised tag " + type
                         + " while unmarshaling variadic type");
        }
    }

    public M_Cmd_Args_FirmwareAuthenticate (M_ModuleID module, long flags, long type, M_FwAuthType_Params challenge)
    {
        this ();

        this.module = module;
        this.flags = flags;
        this.type = type;
        this.challenge = challenge;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // 0x82 is the tag under which this class may appear in a variadic field; -1 is a direct
        // call.
        if ((__last_tag != -1) &&
            (__last_tag != 0x82))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_FirmwareAuthenticate, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (this.module == null) M_ModuleID.marshallNull (mctx);
          else { this.module.marshall (mctx); } }

        { if (!((flags >= 0) && ((flags & ~(flags_Monitor | flags_Applic)) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FirmwareAuthenticate"
                           + " contains unrecognized flags");
          // For example, flags 3 (Monitor and Applic) is written, while flags 4 fails the mask of
          // ~3 and raises before the word is written.
          mctx.stuffWord (flags); }

        { if (!((type >= 0) && (type < 3))) throw new MarshallTypeError
                          ("Field type of M_Cmd_Args_FirmwareAuthenticate"
                           + " must be >= 0 and < 3");
          // The type word precedes the challenge so the reader can choose the challenge class
          // before decoding it.
          mctx.stuffWord (type);

        // Each branch requires a non-null challenge and passes the type as its tag, letting the
        // challenge subclass reject a type that does not match it. The default branch covers type
        // 0, which still requires a challenge.
        switch ((int)(type))
        {
            case 1:
                if (null == this.challenge) throw new MarshallTypeError
                    ("Field challenge of M_Cmd_Args_FirmwareAuthenticate must not be"
                     + " null for the variadic type tag " + (type));
                this.challenge.marshall (mctx, (int)(type));
                break;
            case 2:
                if (null == this.challenge) throw new MarshallTypeError
                    ("Field challenge of M_Cmd_Args_FirmwareAuthenticate must not be"
                     + " null for the variadic type tag " + (type));
                this.challenge.marshall (mctx, (int)(type));
                break;

            default:
                if (null == this.challenge) throw new MarshallTypeError
                    ("Field challenge of M_Cmd_Args_FirmwareAuthenticate must not be"
                     + " null for the variadic type tag " + (type));
                this.challenge.marshall (mctx, (int)(type));
        } }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".module");
        if (this.module == null) M_ModuleID.printoutNull (pctx);
            else this.module.printout (pctx);
        pctx.popIndent ();


        // Named bits are printed before the numeric value; for example, flags 3 prints "Monitor
        // Applic 3".
        pctx.print (".flags= ");
        if ((this.flags & flags_Monitor) != 0) pctx.print ("Monitor ");
        if ((this.flags & flags_Applic) != 0) pctx.print ("Applic ");
        
        pctx.print (this.flags); pctx.println ("");

        // M_FwAuthType.toString supplies the name shown beside the numeric type.
        pctx.println (".type= " + (M_FwAuthType.toString (type)) + " " + (type));

        pctx.pushIndent (".challenge");
        // Type 0 has no case, so the .challenge heading is printed with no content under it.
        switch ((int)(type))
        {
            case 1:
                pctx.pushIndent (".nffhmac1");
                this.challenge.printout (pctx);
                pctx.popIndent ();
                break;

            case 2:
                pctx.pushIndent (".prng1");
                this.challenge.printout (pctx);
                pctx.popIndent ();
                break;
        }
        pctx.popIndent ();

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
