/*
 * Packages a foreign token command as flags, a lock key ID, a physical token type and
 * type-specific arguments. The type word selects the shape of args: type 0 carries no arguments
 * and args must be null, while type 1 carries ISO 7816 arguments. Unmarshalling and marshall walk
 * flags, lock, type and then args in the same order, and printout follows the same branches.
 */
package com.solrilor.nfast.marshall;

/*
** Arguments to cmd_ForeignTokenCmd.
*/

public class M_Cmd_Args_ForeignTokenCmd extends M_Cmd_Args implements Marshallable
{
    public long flags;
    /**
     * A null lock is passed to M_KeyID.marshallNull or printoutNull instead of being rejected
     * here.
     */
    public M_KeyID lock;
    public long type;
    public M_PhysTokenType_Args args;




    /* Implementation of class */

    public M_Cmd_Args_ForeignTokenCmd()
    {
    }

    public M_Cmd_Args_ForeignTokenCmd (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_ForeignTokenCmd"
                           + " contains unrecognized flags"); }
        lock = new M_KeyID (uctx);
        { type = uctx.pullWord(); if (!((type >= 0) && (type < 2))) throw new MarshallTypeError
                          ("Field type of M_Cmd_Args_ForeignTokenCmd"
                           + " must be >= 0 and < 2"); }
        // Type 0 consumes nothing further and leaves args null; type 1 reads
        // M_PhysTokenType_Args_ISO7816. The range check above limits type to 0 or 1, so values
        // that passed it never reach default.
        switch ((int)(type))
        {
            case 0:
                break;
            case 1:
                args = new M_PhysTokenType_Args_ISO7816 (uctx);
                break;

            default:
                throw new MarshallTypeError
                        ("Unrecognised tag " + type
                         + " while unmarshaling variadic type");
        }
    }

    public M_Cmd_Args_ForeignTokenCmd (long flags, M_KeyID lock, long type, M_PhysTokenType_Args args)
    {
        this ();

        this.flags = flags;
        this.lock = lock;
        this.type = type;
        this.args = args;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // 0x7f is the only tag accepted when this class is the payload of a variadic field.
        if ((__last_tag != -1) &&
            (__last_tag != 0x7f))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_ForeignTokenCmd, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_ForeignTokenCmd"
                           + " contains unrecognized flags");
          // Flags are rechecked because the public field can be changed after construction. For
          // example, 0x00020000 passes and 0x2 is rejected.
          mctx.stuffWord (flags); }

        { if (this.lock == null) M_KeyID.marshallNull (mctx);
          else { this.lock.marshall (mctx); } }

        { if (!((type >= 0) && (type < 2))) throw new MarshallTypeError
                          ("Field type of M_Cmd_Args_ForeignTokenCmd"
                           + " must be >= 0 and < 2");
          // Writing the type before args lets the reader decide whether any argument data follows.
          mctx.stuffWord (type);

        switch ((int)(type))
        {
            // A non-null args with type 0 is rejected rather than silently dropped, since nothing
            // would be written for it.
            case 0:
                if (this.args != null) throw new MarshallTypeError
                    ("Field args was expected to be null for the variadic type tag " + (type));
                break;
            case 1:
                if (null == this.args) throw new MarshallTypeError
                    ("Field args of M_Cmd_Args_ForeignTokenCmd must not be"
                     + " null for the variadic type tag " + (type));
                // The type is passed as the tag so the argument subclass can confirm that it
                // matches.
                this.args.marshall (mctx, (int)(type));
                break;

            default:
                if (null == this.args) throw new MarshallTypeError
                    ("Field args of M_Cmd_Args_ForeignTokenCmd must not be"
                     + " null for the variadic type tag " + (type));
                this.args.marshall (mctx, (int)(type));
        } }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        pctx.print (this.flags); pctx.println ("");

        pctx.pushIndent (".lock");
        if (this.lock == null) M_KeyID.printoutNull (pctx);
            else this.lock.printout (pctx);
        pctx.popIndent ();


        // M_PhysTokenType.toString names the type next to its numeric value.
        pctx.println (".type= " + (M_PhysTokenType.toString (type)) + " " + (type));

        pctx.pushIndent (".args");
        switch ((int)(type))
        {
            // Type 0 prints " empty" under .args instead of a nested structure.
            case 0:
                pctx.println (" empty");
                break;
            case 1:
                pctx.pushIndent (".iso7816");
                this.args.printout (pctx);
                pctx.popIndent ();
                break;
        }
        pctx.popIndent ();

    }

    /**
     * Equality, hashing and cloning all delegate to MarshallContext.
     */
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

    /**
     * A null instance of this class cannot be marshalled and throws NullPointerException.
     */
    public static void marshallNull (MarshallContext m) throws MarshallTypeError
    {
        throw new NullPointerException ();
    }

    public static void printoutNull (PrintoutContext p)
    {
        throw new NullPointerException ();
    }
}
