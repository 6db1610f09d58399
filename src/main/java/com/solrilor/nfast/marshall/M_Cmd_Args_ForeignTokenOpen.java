/*
 * Bundles the inputs for opening a foreign token: a flags word and the physical token to open. The
 * unmarshalling constructor reads flags and then the token. marshall writes them in that order
 * after validating flags and requiring a non-null token, and printout shows both as an indented
 * tree.
 */
package com.solrilor.nfast.marshall;

/*
** Arguments to cmd_ForeignTokenOpen.
*/

public class M_Cmd_Args_ForeignTokenOpen extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_PhysToken token;


    /* Implementation of class */

    public M_Cmd_Args_ForeignTokenOpen()
    {
    }

    /**
     * Flags pass only if non-negative and confined to 0xffff0000. For example, 0xffff0000 itself
     * passes while 0x0000ffff fails.
     */
    public M_Cmd_Args_ForeignTokenOpen (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_ForeignTokenOpen"
                           + " contains unrecognized flags"); }
        token = new M_PhysToken (uctx);
    }

    public M_Cmd_Args_ForeignTokenOpen (long flags, M_PhysToken token)
    {
        this ();

        this.flags = flags;
        this.token = token;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Tag 0x7e must accompany this class inside a variadic field; -1 means there is no
        // enclosing field.
        if ((__last_tag != -1) &&
            (__last_tag != 0x7e))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_ForeignTokenOpen, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_ForeignTokenOpen"
                           + " contains unrecognized flags");
          mctx.stuffWord (flags); }

        { if (null == this.token) throw new MarshallTypeError
                      ("Field token of M_Cmd_Args_ForeignTokenOpen must not be"
                       + " null");
          // The token is required: a null token raises MarshallTypeError above instead of being
          // encoded as a placeholder.
          this.token.marshall (mctx); }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        pctx.print (this.flags); pctx.println ("");

        // The token is printed without a null check, so printout needs it set.
        pctx.pushIndent (".token");
        this.token.printout (pctx);
        pctx.popIndent ();


    }

    /**
     * Equality, hashing and cloning delegate to static helpers on MarshallContext.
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
     * Null instances cannot be marshalled; this throws NullPointerException.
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
