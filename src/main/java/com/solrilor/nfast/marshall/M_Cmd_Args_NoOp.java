/*
 * Wraps a single module ID as the argument of a no-op command, and marshalls, unmarshalls and
 * prints just that field. With no flags to validate, the only checks are the tag guard in marshall
 * and whatever M_ModuleID applies to its own value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_NoOp extends M_Cmd_Args implements Marshallable {

    public M_Cmd_Args_NoOp() {}

    /* Explicit initialisation constructor */
    public M_Cmd_Args_NoOp(M_ModuleID module)
    {
        this();
        this.module = module;
    }

    /* Unmarshalling constructor */
    public M_Cmd_Args_NoOp(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError
    {
        // The whole payload is one M_ModuleID read from uctx; a stream without it raises
        // UnmarshallNoDataLeft.
        module = new M_ModuleID(uctx);
    }


    // Marshallable
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError
    {
        marshall(mctx, -1);
    }

    // Marshallable
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError
    {
        // Only tag 54 or the untagged -1 is legal; any other tag throws before the module is
        // written.
        if (__last_tag != -1 && __last_tag != 54)
            throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_NoOp, tag not legal value (got " + __last_tag + ")");
        // A null module is handed to M_ModuleID.marshallNull rather than rejected here.
        if (null == module) {
            M_ModuleID.marshallNull(mctx);
        } else {
            module.marshall(mctx);
        }
    }

    // Marshallable
    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if (null == module) {
            M_ModuleID.printoutNull(pctx);
        } else {
            module.printout(pctx);
        }
        pctx.popIndent();
    }

    /**
     * This args object has no null encoding of its own, so marshalling a null instance raises
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext mctx)
        throws MarshallTypeError
    {
        throw new NullPointerException(); /* can't marshall null M_Cmd_Args_NoOp */
    }

    public static void printoutNull(PrintoutContext pctx)
    {
        throw new NullPointerException(); /* can't printout null M_Cmd_Args_NoOp */
    }

    public boolean equals(Object obj)
    {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }

    public Object clone()
    {
        return MarshallContext.clone(this);
    }

    // Fields
    /* tag 0x0036  */
    public M_ModuleID module;

}
