/*
 * Carries the FileCreate arguments: a flags word, a file spec and an ACL. The UnmarshallContext
 * constructor and marshall both use that wire order. No named flags are defined, so flags may use
 * only bits 16 to 31 of the low word. file and acl are both required: marshall refuses null for
 * either, and printout calls them without null branches. equals, hashCode and clone go through
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * FileCreate
 */
public class M_Cmd_Args_FileCreate extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_FileSpec file;
    public M_ACL acl;


    public M_Cmd_Args_FileCreate () {
    }

    public M_Cmd_Args_FileCreate (long _flags, M_FileSpec _file, M_ACL _acl)
    {
        this();
        flags = _flags;
        file = _file;
        acl = _acl;
    }

    public M_Cmd_Args_FileCreate (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord ();
        // Flags are validated before file and acl are read, so a bad word such as 1 stops the read
        // at that point.
        if (!(flags >= 0L && (flags & (~ 0xffff0000L)) == 0L))
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FileCreate contains unrecognized flags");
        file = new M_FileSpec (uctx);
        acl = new M_ACL (uctx);
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        // 143 is the only tag accepted besides -1.
        if (!(__last_tag == -1 || __last_tag == 143))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_FileCreate, tag not legal value (got " + __last_tag + ")");
        // The flags check wraps every write, so bad flags throw before anything reaches mctx. A
        // null file throws after only flags has been written.
        if (flags >= 0L && (flags & (~ 0xffff0000L)) == 0L)
        {
            mctx.stuffWord (flags);
            if (null == file)
                throw new MarshallTypeError ("Field file of M_Cmd_Args_FileCreate must not be null");
            file.marshall (mctx);
            // Reached only after flags and file are already in mctx.
            if (null == acl)
                throw new MarshallTypeError ("Field acl of M_Cmd_Args_FileCreate must not be null");
            acl.marshall (mctx);
        }
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FileCreate contains unrecognized flags");
    }

    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError {
        throw new NullPointerException ();
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        pctx.print (flags);
        pctx.println ("");
        pctx.pushIndent (".file");
        file.printout (pctx);
        pctx.popIndent ();
        pctx.pushIndent (".acl");
        acl.printout (pctx);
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
