/*
 * Carries the FailDriver arguments: a flags word followed by a module id. Because flags come first
 * on the wire, the UnmarshallContext constructor validates them before it reads the module, and
 * marshall writes them before the module. Accepted flags are bit 0 (Fail) and bits 16 to 31.
 * printout names the Fail bit, and equality, hashing and cloning are left to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * FailDriver
 */
public class M_Cmd_Args_FailDriver extends M_Cmd_Args implements Marshallable
{
    public long flags;
    public M_ModuleID module;
    /* FailDriver flags values */
    public static final int flags_Fail = 1;


    public M_Cmd_Args_FailDriver () {
    }

    public M_Cmd_Args_FailDriver (long _flags, M_ModuleID _module)
    {
        this();
        flags = _flags;
        module = _module;
    }

    public M_Cmd_Args_FailDriver (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        flags = uctx.pullWord ();
        // Checking here stops the read before the module id, so flags 2 throws without consuming
        // any module data.
        if (!(flags >= 0L && (flags & (~ 0xffff0001L)) == 0L))
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FailDriver contains unrecognized flags");
        module = new M_ModuleID (uctx);
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        // 223 is the only tag accepted besides -1.
        if (!(__last_tag == -1 || __last_tag == 223))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_FailDriver, tag not legal value (got " + __last_tag + ")");
        // Since flags is the first field, an invalid value throws before anything is written.
        if (flags >= 0L && (flags & (~ 0xffff0001L)) == 0L)
            mctx.stuffWord (flags);
        else
            throw new MarshallTypeError ("Field flags of M_Cmd_Args_FailDriver contains unrecognized flags");
        // A null module is written through M_ModuleID.marshallNull rather than rejected.
        if (module == null)
            M_ModuleID.marshallNull (mctx);
        else
            module.marshall (mctx);
    }

    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError {
        throw new NullPointerException ();
    }

    public void printout (PrintoutContext pctx)
    {
        pctx.print (".flags= ");
        // flags 1 prints ".flags= Fail 1"; other accepted bits show only in the number.
        if ((flags & 1L) != 0L)
        {
            pctx.print ("Fail ");
        }
        pctx.print (flags);
        pctx.println ("");
        pctx.pushIndent (".module");
        if (module == null)
            M_ModuleID.printoutNull (pctx);
        else
            module.printout (pctx);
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
