/*
 * Wraps a single module ID as command arguments. The UnmarshallContext constructor reads it,
 * marshall writes it, and printout dumps it under an indented ".module" label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_StartUpdateWorld extends M_Cmd_Args 
    implements Marshallable
{
    public M_Cmd_Args_StartUpdateWorld() {}

    public M_Cmd_Args_StartUpdateWorld(UnmarshallContext __uctx)
      throws UnmarshallNoDataLeft, MarshallTypeError
    {
        module = (new M_ModuleID(__uctx));
    }

    public M_Cmd_Args_StartUpdateWorld(M_ModuleID __module)
    {
        this();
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
        // -1, passed by the one-argument marshall, skips the check; otherwise only 0xcc is
        // accepted.
        if (__last_tag != -1 && __last_tag != 0xcc)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_StartUpdateWorld, tag not legal value (got "+__last_tag+")");
        // A null module goes to M_ModuleID.marshallNull rather than being skipped, so that class
        // decides whether a null can be sent.
        if (null == module) {M_ModuleID.marshallNull(__mctx);} else {module.marshall(__mctx);}
    }

    public void printout(PrintoutContext __pctx)
    {
        __pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(__pctx);
        } else {
            module.printout(__pctx);
        }
        __pctx.popIndent();
    }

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

    public M_ModuleID module;

    /**
     * Both hooks throw NullPointerException, so a null reference of this class can be neither
     * written nor printed through them.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {throw new NullPointerException();}
    public static void printoutNull(PrintoutContext p) {throw new NullPointerException();}
}
