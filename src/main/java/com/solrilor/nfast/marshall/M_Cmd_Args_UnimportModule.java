/*
 * Holds a flag word and a module ID, writing them in that order and reading them back in the same
 * order from an UnmarshallContext. Both directions reject a flag word with any bit outside bits
 * 16–31, and printout emits an indented dump.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_UnimportModule extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_UnimportModule() {}

    public M_Cmd_Args_UnimportModule(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        flags = (__uctx.pullWord());
        // Negative values and any bit in 0–15 or 32–63 fail, so 0x00040000 passes and 0x8 throws.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_UnimportModule contains unrecognized flags");
        }
        module = (new M_ModuleID(__uctx));
    }

    public M_Cmd_Args_UnimportModule(long __flags, M_ModuleID __module)
    {
        this();
        flags = __flags;
        module = __module;
    }

    public void marshall(MarshallContext __mctx)
      throws MarshallTypeError
    {
        this.marshall(__mctx, -1);
    }

    public void marshall(MarshallContext __mctx, int __last_tag)
      throws MarshallTypeError
    {
        // The one-argument marshall supplies -1, which skips this check; a supplied tag must be
        // 0x94.
        if (__last_tag != -1 && __last_tag != 0x94)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_UnimportModule, tag not legal value (got "+__last_tag+")");
        // Checked again on write, since the public field may have changed after construction or
        // unmarshalling.
        if (flags < 0 || (flags & ~0xffff0000L) != 0) {
            throw new MarshallTypeError("Field flags of M_Cmd_Args_UnimportModule contains unrecognized flags");
        }
        __mctx.stuffWord(flags);
        if (null == module) {M_ModuleID.marshallNull(__mctx);} else {module.marshall(__mctx);}
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.print(".flags= "); 
        __pctx.print(flags);
        __pctx.println("");
        __pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(__pctx);
        } else {
            module.printout(__pctx);
        }
        __pctx.popIndent();
    }

    /**
     * Equality, hashing and cloning are delegated to MarshallContext static helpers, and this
     * class adds no field comparison of its own.
     */
    public boolean equals(Object rhs)
    {
        return MarshallContext.equals(this, rhs);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    public long flags;
    public M_ModuleID module;

    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
