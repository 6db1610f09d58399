/*
 * Carries a single key identifier for one command and moves it to and from the marshalled stream.
 * It also prints the key as indented text and hands equality, hashing and cloning to
 * MarshallContext. The only check of its own is the tag test in marshall.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetAppData extends M_Cmd_Args implements Marshallable
{
    public M_KeyID key;


    public M_Cmd_Args_GetAppData()
    {
        super();
    }


    public M_Cmd_Args_GetAppData(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        // The whole argument is the key, so reading consists of this one nested read.
        key=new M_KeyID(uctx);
    }

    public M_Cmd_Args_GetAppData(M_KeyID key)
    {
        this();
        this.key=key;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    /**
     * Accepts only -1, which the one-argument overload passes, or 19 as the tag, before writing
     * anything.
     */
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        if( __last_tag!=-1 && __last_tag!=19 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetAppData, tag not legal value (got "+__last_tag+")");
        // A null key is delegated to M_KeyID.marshallNull rather than refused here; printout
        // treats it the same way through printoutNull.
        if( key==null )
        { M_KeyID.marshallNull(mctx); }
        else key.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.pushIndent(".key");
        if( this.key==null )
        { M_KeyID.printoutNull(pctx); }
        else this.key.printout(pctx);
        pctx.popIndent();
    }

    /**
       Compare two M_Cmd_Args_GetAppData for equality.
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
