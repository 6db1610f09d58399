/*
 * Carries the FTStartWrite arguments: session id, path name, flags word and write parameters. The
 * UnmarshallContext constructor and marshall both use that wire order. Valid flags may set bits 0
 * to 2 (Append, FailIfExists, Sync) and bits 16 to 31; any other bit fails in both directions.
 * When id or file is null, marshall falls back to that type's marshallNull, but writeparams must
 * always be present. printout gives an indented text dump, and equality, hashing and cloning go
 * through MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * FTStartWrite
 */
public class M_Cmd_Args_FTStartWrite extends M_Cmd_Args implements Marshallable
{
    public M_FTSessionID id;
    public M_PathName file;
    public long flags;
    public M_FTWriteParams writeparams;
    /* FTStartWrite flags values */
    public static final int flags_Append = 1;
    public static final int flags_FailIfExists = 2;
    public static final int flags_Sync = 4;


    public M_Cmd_Args_FTStartWrite () {
    }

    public M_Cmd_Args_FTStartWrite (M_FTSessionID _id, M_PathName _file, long _flags, M_FTWriteParams
        _writeparams)
    {
        this();
        id = _id;
        file = _file;
        flags = _flags;
        writeparams = _writeparams;
    }

    public M_Cmd_Args_FTStartWrite (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        id = new M_FTSessionID (uctx);
        file = new M_PathName (uctx);
        flags = uctx.pullWord ();
        // writeparams is read only after flags pass this check. With flags 8, which lies outside
        // 0xffff0007, the constructor throws before reading the write parameters.
        if (flags >= 0L && (flags & (~ 0xffff0007L)) == 0L)
            writeparams = new M_FTWriteParams (uctx);
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FTStartWrite contains unrecognized flags");
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        // The tag is either -1, from the one-argument marshall, or 157; any other value is refused
        // before anything is written.
        if (!(__last_tag == -1 || __last_tag == 157))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_FTStartWrite, tag not legal value (got " + __last_tag + ")");
        if (id == null)
            M_FTSessionID.marshallNull (mctx);
        else
            id.marshall (mctx);
        if (file == null)
            M_PathName.marshallNull (mctx);
        else
            file.marshall (mctx);
        // If this check fails, id and file are already in mctx.
        if (flags >= 0L && (flags & (~ 0xffff0007L)) == 0L)
        {
            mctx.stuffWord (flags);
            // A null writeparams is an error here, not a call to a marshallNull fallback.
            if (null == writeparams)
                throw new MarshallTypeError ("Field writeparams of M_Cmd_Args_FTStartWrite must not be null");
            writeparams.marshall (mctx);
        }
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FTStartWrite contains unrecognized flags");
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
        // Each set named bit prints its name before the raw number, so flags 5 prints "Append Sync
        // 5".
        if ((flags & 1L) != 0L)
        {
            pctx.print ("Append ");
        }
        if ((flags & 2L) != 0L)
        {
            pctx.print ("FailIfExists ");
        }
        if ((flags & 4L) != 0L)
        {
            pctx.print ("Sync ");
        }
        pctx.print (flags);
        pctx.println ("");
        pctx.pushIndent (".writeparams");
        // There is no null branch here; marshall likewise refuses a null writeparams.
        writeparams.printout (pctx);
        pctx.popIndent ();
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
