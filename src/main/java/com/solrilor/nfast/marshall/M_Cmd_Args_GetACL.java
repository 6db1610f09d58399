/*
 * Carries a flags word and a key identifier for one command. The reading constructor and marshall
 * both handle flags first and then key. No named flag bits exist, so only the top 16 bits of a
 * 32-bit word are accepted, and printout shows flags as a bare number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GetACL extends M_Cmd_Args implements Marshallable
{
    /**
     * Valid values have all of the low 16 bits clear; 0x10000 passes, 0x1 fails.
     */
    public long flags;
    public M_KeyID key;


    public M_Cmd_Args_GetACL()
    {
        super();
    }


    public M_Cmd_Args_GetACL(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        flags=uctx.pullWord();
        // Checked straight after reading, so an invalid word stops the read before the key is
        // pulled.
        if( flags<0 || (flags&~0xffff0000L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetACL contains unrecognized flags");
        key=new M_KeyID(uctx);
    }

    public M_Cmd_Args_GetACL(long flags,M_KeyID key)
    {
        this();
        this.flags=flags;
        this.key=key;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        // Only -1, from the one-argument overload, or 73 is accepted as the tag.
        if( __last_tag!=-1 && __last_tag!=73 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetACL, tag not legal value (got "+__last_tag+")");
        // The same mask test as the reading side, so a value built by hand is refused here rather
        // than written.
        if( flags<0 || (flags&~0xffff0000L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GetACL contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null key is passed to M_KeyID.marshallNull instead of being refused here.
        if( key==null )
        { M_KeyID.marshallNull(mctx); }
        else key.marshall(mctx);
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".key");
        if( this.key==null )
        { M_KeyID.printoutNull(pctx); }
        else this.key.printout(pctx);
        pctx.popIndent();
    }

    /**
       Compare two M_Cmd_Args_GetACL for equality.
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

    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }
    /**
     * Throws on every call, so a null of this type cannot be printed through this hook.
     */
    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
