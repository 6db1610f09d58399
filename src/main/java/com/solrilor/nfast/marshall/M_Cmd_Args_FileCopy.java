/*
 * Represents a file copy request as a flags word plus source and destination file specs. The
 * unmarshalling constructor validates flags and then reads from and to; marshall revalidates and
 * writes the same three items in the same order, so that order fixes the wire layout. from and to
 * are required: marshall rejects null, and printout dereferences them directly.
 */
package com.solrilor.nfast.marshall;

/*
** Generic file primitives - copy a file 
*/

public class M_Cmd_Args_FileCopy extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_FileSpec from;
    public M_FileSpec to;


    /* Implementation of class */

    public M_Cmd_Args_FileCopy()
    {
    }

    /**
     * The flags check allows only bits within 0xffff0000. For example, 0x00010000 passes, while
     * 0x00000001 leaves a bit after masking and is rejected, as is any negative value.
     */
    public M_Cmd_Args_FileCopy (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FileCopy"
                           + " contains unrecognized flags"); }
        from = new M_FileSpec (uctx);
        to = new M_FileSpec (uctx);
    }

    public M_Cmd_Args_FileCopy (long flags, M_FileSpec from, M_FileSpec to)
    {
        this ();

        this.flags = flags;
        this.from = from;
        this.to = to;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Tag 0x92 is the only tag accepted when this is the payload of a variadic field; -1 marks
        // a direct call.
        if ((__last_tag != -1) &&
            (__last_tag != 0x92))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_FileCopy, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FileCopy"
                           + " contains unrecognized flags");
          // Flags are checked again here because the public field may have been set to any value
          // after construction.
          mctx.stuffWord (flags); }

        { if (null == this.from) throw new MarshallTypeError
                      ("Field from of M_Cmd_Args_FileCopy must not be"
                       + " null");
          this.from.marshall (mctx); }

        { if (null == this.to) throw new MarshallTypeError
                      ("Field to of M_Cmd_Args_FileCopy must not be"
                       + " null");
          this.to.marshall (mctx); }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        // Flags print as a raw number, since no named bits are defined for this command.
        pctx.print (".flags= ");
        pctx.print (this.flags); pctx.println ("");

        pctx.pushIndent (".from");
        this.from.printout (pctx);
        pctx.popIndent ();


        pctx.pushIndent (".to");
        this.to.printout (pctx);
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

    /**
     * A null FileCopy cannot be marshalled; callers get NullPointerException.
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
