/*
 * Carries only a module identifier for one command, read from and written to the stream as a
 * single nested value. printout shows it under an indented heading, and equality, hashing and
 * cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetApplianceVersion extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;


    public M_Cmd_Args_GetApplianceVersion()
    {
        super();
    }


    public M_Cmd_Args_GetApplianceVersion(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        // The whole argument is the module, so reading is this one nested read.
        module=new M_ModuleID(uctx);
    }

    public M_Cmd_Args_GetApplianceVersion(M_ModuleID module)
    {
        this();
        this.module=module;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    /**
     * Accepts only -1, which the one-argument overload passes, or 215 as the tag; anything else
     * fails before output.
     */
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        if( __last_tag!=-1 && __last_tag!=215 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetApplianceVersion, tag not legal value (got "+__last_tag+")");
        // A null module is passed to M_ModuleID.marshallNull rather than refused here, and
        // printout does likewise through printoutNull.
        if( module==null )
        { M_ModuleID.marshallNull(mctx); }
        else module.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if( this.module==null )
        { M_ModuleID.printoutNull(pctx); }
        else this.module.printout(pctx);
        pctx.popIndent();
    }

    /**
       Compare two M_Cmd_Args_GetApplianceVersion for equality.
       @param obj The object for comparison.
       @return true if this equals other.
    */
    public boolean equals(Object obj)
    { return MarshallContext.equals(this,obj); }

    /**
       Supports hashing of values.
    */
    public int hashCode()
    { return MarshallContext.hashCode(this); }

    /**
       Clones a value.
    */
    public Object clone()
    { return MarshallContext.clone(this); }

    /**
     * Throws on every call, so a null of this type is never marshalled through this hook.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
