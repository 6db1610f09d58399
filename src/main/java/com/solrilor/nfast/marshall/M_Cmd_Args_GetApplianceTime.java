/*
 * Carries a module identifier and a flags word for one command. Unlike most argument types here,
 * module comes first and flags second, both when reading and when marshalling, and the two orders
 * must stay equal. No named flag bits exist, so only the top 16 bits of a 32-bit word are
 * accepted.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetApplianceTime extends M_Cmd_Args implements Marshallable
{
    public M_ModuleID module;
    /**
     * Must have the low 16 bits clear and fit in 32 bits; 0x20000 passes, 0x8000 fails.
     */
    public long flags;


    public M_Cmd_Args_GetApplianceTime()
    {
        super();
    }


    public M_Cmd_Args_GetApplianceTime(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        // Module is read before flags, so an invalid flags word is detected only after the module
        // has been consumed.
        module=new M_ModuleID(uctx);
        flags=uctx.pullWord();
        if( flags<0 || (flags&~0xffff0000L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetApplianceTime contains unrecognized flags");
    }

    public M_Cmd_Args_GetApplianceTime(M_ModuleID module,long flags)
    {
        this();
        this.module=module;
        this.flags=flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only -1, from the one-argument overload, or 236 is a legal tag.
        if( __last_tag!=-1 && __last_tag!=236 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetApplianceTime, tag not legal value (got "+__last_tag+")");
        if( module==null )
        { M_ModuleID.marshallNull(mctx); }
        else module.marshall(mctx);
        // This check runs after module has been written, so on failure the context has already
        // received the module.
        if( flags<0 || (flags&~0xffff0000L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetApplianceTime contains unrecognized flags");
        mctx.stuffWord(flags);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".module");
        if( this.module==null )
        { M_ModuleID.printoutNull(pctx); }
        else this.module.printout(pctx);
        pctx.popIndent();
        // Flags are printed after the module section, following wire order, as a plain number.
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
    }

    /**
       Compare two M_Cmd_Args_GetApplianceTime for equality.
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
     * Throws on every call, so a null of this type cannot be marshalled through this hook.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
