/*
 * Represents a file erase request as a flags word and one file spec. Unmarshalling reads and
 * checks flags, then the file spec; marshall repeats the check and writes both in that order, and
 * printout shows them as an indented tree. The file spec is mandatory on output, and printout
 * assumes it is set.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_FileErase extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_FileSpec file;



    /* Implementation of class */

    public M_Cmd_Args_FileErase()
    {
    }

    /**
     * Flags must be non-negative with no bits outside 0xffff0000. For example, 0x80000000 is
     * accepted but 0x00000100 is not.
     */
    public M_Cmd_Args_FileErase (UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        { flags = uctx.pullWord(); if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FileErase"
                           + " contains unrecognized flags"); }
        file = new M_FileSpec (uctx);
    }

    public M_Cmd_Args_FileErase (long flags, M_FileSpec file)
    {
        this ();

        this.flags = flags;
        this.file = file;

    }

    /* All fully-filled-out classes should provide marshall */
    public void marshall (MarshallContext mctx)
        throws MarshallTypeError
    { this.marshall (mctx,-1); }

    /* Specialising classes must override at least one of these */
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // 0x90 is this command's tag inside a variadic field; -1 means there is no enclosing tag.
        if ((__last_tag != -1) &&
            (__last_tag != 0x90))
            throw new MarshallTypeError
                ("While marshaling variadic field "
                 + "M_Cmd_Args_FileErase, tag not legal"
                 + " value (got " + (__last_tag) + ")");

        { if (!((flags >= 0) && ((flags & ~0xffff0000L) == 0))) throw new MarshallTypeError
                          ("Field flags of M_Cmd_Args_FileErase"
                           + " contains unrecognized flags");
          mctx.stuffWord (flags); }

        { if (null == this.file) throw new MarshallTypeError
                      ("Field file of M_Cmd_Args_FileErase must not be"
                       + " null");
          // The file spec marshals itself only after the null check above. A null value raises
          // MarshallTypeError rather than writing a placeholder.
          this.file.marshall (mctx); }

    }

    /* This class must provide printout, but then any specialising
       classes only need to override a single one */
    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        pctx.print (this.flags); pctx.println ("");

        pctx.pushIndent (".file");
        this.file.printout (pctx);
        pctx.popIndent ();


    }

    /**
     * Equality, hashing and cloning are all delegated to static helpers on MarshallContext.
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
     * Null instances of this class are not marshallable.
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
