/*
 * Carries the single module id argument of the Fail command. The UnmarshallContext constructor
 * reads it, and marshall writes it after checking that the tag is -1 or 52. A null module is
 * handed to M_ModuleID.marshallNull or M_ModuleID.printoutNull instead of to its own methods.
 * equals, hashCode and clone delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

/*
 * Fail
 */
public class M_Cmd_Args_Fail extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;


    public M_Cmd_Args_Fail () {
    }

    public M_Cmd_Args_Fail (M_ModuleID _module)
    {
        this();
        module = _module;
    }

    public M_Cmd_Args_Fail (UnmarshallContext uctx) throws
        UnmarshallNoDataLeft, MarshallTypeError {
        module = new M_ModuleID (uctx);
    }

    public void marshall (MarshallContext mctx)
        throws MarshallTypeError {
        marshall (mctx, -1);
    }
    public void marshall (MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {
        // -1 comes from the one-argument marshall; 52 is the only other accepted tag.
        if (!(__last_tag == -1 || __last_tag == 52))
            throw new MarshallTypeError ("While marshaling variadic field M_Cmd_Args_Fail, tag not legal value (got " + __last_tag + ")");
        if (module == null)
            M_ModuleID.marshallNull (mctx);
        else
            module.marshall (mctx);
    }

    /**
     * Always throws, so an enclosing type cannot encode a missing instance of this class as null.
     */
    public static void marshallNull (MarshallContext m)
        throws MarshallTypeError {
        throw new NullPointerException ();
    }

    public void printout (PrintoutContext pctx)
    {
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
