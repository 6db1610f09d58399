/*
 * Carries the arguments of the FTStartRead command: a session id, a path name and a flags word.
 * The UnmarshallContext constructor reads them as id, then file, then flags, and marshall writes
 * them in the same order, so the two must change together. Both directions accept flags only when
 * their set bits lie in bit 0 or in bits 16 to 31. printout renders the fields as indented text,
 * and equals, hashCode and clone all delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * FTStartRead
 */
public class M_Cmd_Args_FTStartRead extends M_Cmd_Args implements Marshallable
{
    public M_FTSessionID id;
    public M_PathName file;
    /**
     * Bit 0 is StartAtEnd; bits 16 to 31 also pass validation although no constant names them.
     */
    public long flags;
    /* FTStartRead flags values */
    public static final int flags_StartAtEnd = 1;


    public M_Cmd_Args_FTStartRead () {
    }

    public M_Cmd_Args_FTStartRead (M_FTSessionID _id, M_PathName _file, long _flags)
    {
        this();
        id = _id;
        file = _file;
        flags = _flags;
    }

    public M_Cmd_Args_FTStartRead (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        id = new M_FTSessionID (uctx);
        file = new M_PathName (uctx);
        // The word is checked only after it has been read. The complement of the mask is
        // 0xffffffff0000fffe, so 1 and 0x10000 pass while 2 is rejected.
        flags = uctx.pullWord ();
        if (!(flags >= 0L && (flags & (~ 0xffff0001L)) == 0L))
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FTStartRead contains unrecognized flags");
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        // The one-argument form passes -1, which the tag check below always accepts.
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        // 155 is the only tag accepted besides -1.
        if (!(__last_tag == -1 || __last_tag == 155))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_FTStartRead, tag not legal value (got " + __last_tag + ")");
        if (id == null)
            M_FTSessionID.marshallNull (mctx);
        else
            id.marshall (mctx);
        if (file == null)
            M_PathName.marshallNull (mctx);
        else
            file.marshall (mctx);
        // If this check throws, id and file have already been written to mctx.
        if (flags >= 0L && (flags & (~ 0xffff0001L)) == 0L)
            mctx.stuffWord (flags);
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FTStartRead contains unrecognized flags");
    }

    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError {
        throw new NullPointerException ();
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.pushIndent (".id");
        if (id == null)
            M_FTSessionID.printoutNull (pctx);
        else
            id.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".file");
        if (file == null)
            M_PathName.printoutNull (pctx);
        else
            file.printout (pctx);
        pctx.popIndent ();
        pctx.print (".flags= ");
        // A set StartAtEnd bit prints its name before the number, so flags 1 prints ".flags=
        // StartAtEnd 1".
        if ((flags & 1L) != 0L)
        {
            pctx.print ("StartAtEnd ");
        }
        pctx.print (flags);
        pctx.println ("");
    }

    public static void printoutNull (PrintoutContext p)
    {
        throw new NullPointerException ();
    }

    public boolean equals (Object __obj) {
        return MarshallContext.equals (this, __obj);
    }
    public int hashCode () {
        return MarshallContext.hashCode (this);
    }
    public Object clone () {
        return MarshallContext.clone (this);
    }
}
