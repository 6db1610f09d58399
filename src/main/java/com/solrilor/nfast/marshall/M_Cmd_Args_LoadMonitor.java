/*
 * Wraps a single module identifier as command arguments, read from and written to the wire as that
 * one field with no flags or length.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_LoadMonitor extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;

    public M_Cmd_Args_LoadMonitor() { super(); }
    public M_Cmd_Args_LoadMonitor(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        this.module =new M_ModuleID(uctx);
    }

    public M_Cmd_Args_LoadMonitor(M_ModuleID module)
    {
        this();
        this.module=module;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
    {
        // -1 marks a call outside a variadic tag; otherwise only this command's tag 0xc7 is
        // accepted.
        if(__last_tag != -1 && __last_tag != 0xc7) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_LoadMonitor, tag not legal value (got "+__last_tag+")");
        // A null module is handed to M_ModuleID.marshallNull rather than dereferenced, so the null
        // case is decided by that class.
        if (module == null)
            M_ModuleID.marshallNull(mctx);
        else
            module.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if (module == null)
            M_ModuleID.printoutNull(pctx);
        else
            module.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }


    /**
     * Writing a null instance of this type itself fails with NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }


    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
