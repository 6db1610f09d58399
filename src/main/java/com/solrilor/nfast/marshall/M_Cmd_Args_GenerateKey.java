/*
 * Holds the arguments of one command and converts them to and from the marshalled stream. The
 * UnmarshallContext constructor reads flags, module, params, acl and then appdata, but appdata
 * only when its flag bit is set. marshall writes the same fields in the same order, so the two
 * must change together. The flags word doubles as the presence marker for appdata, and set_appdata
 * keeps the two in step. printout renders the fields as indented text, and equality, hashing and
 * cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GenerateKey extends M_Cmd_Args implements Marshallable
{
    /**
     * Bit set in which only the three low bits below and the top 16 bits of a 32-bit word pass
     * validation; the appdata bit also decides whether appdata is read and written.
     */
    public long flags;
    public static final int flags_Certify=0x1;
    public static final int flags_appdata=0x2;
    public static final int flags_PairwiseCheck=0x4;
    public M_ModuleID module;
    public M_KeyGenParams params;
    public M_ACL acl;
    public M_AppData appdata;

    public M_Cmd_Args_GenerateKey()
    {
        super();
    }


    /**
     * Reads fields in wire order, and flags are checked before anything else is pulled, so a bad
     * word stops the read at once. For example 0x8 fails because 0x8 & ~0xffff0007 is 0x8, while
     * 0x10003 passes.
     */
    public M_Cmd_Args_GenerateKey(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        flags=uctx.pullWord();
        // The complement of the long mask also covers bits 32 to 63, so together with the sign
        // test any value wider than 32 bits is refused.
        if( flags<0 || (flags&~0xffff0007L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKey contains unrecognized flags");
        module=new M_ModuleID(uctx);
        params=new M_KeyGenParams(uctx);
        acl=new M_ACL(uctx);
        if( (flags&flags_appdata)!=0 )
        { appdata=new M_AppData(uctx); }
    }

    /**
     * Leaves appdata unset, so if the given flags carry the appdata bit, appdata must be supplied
     * through set_appdata before marshalling.
     */
    public M_Cmd_Args_GenerateKey(long flags,M_ModuleID module,M_KeyGenParams params,M_ACL acl)
    {
        this();
        this.flags=flags;
        this.module=module;
        this.params=params;
        this.acl=acl;
    }

    /**
     * A null value clears the appdata bit and a non-null value sets it, so field and bit agree
     * after this call; it returns this so calls can be chained.
     */
    public M_Cmd_Args_GenerateKey set_appdata(M_AppData newValue)
    { appdata=newValue;
      if( newValue==null ) flags&=~flags_appdata;
      else flags|=flags_appdata;
      return this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    /**
     * Accepts a tag of -1, which the one-argument overload passes, or 9; any other tag is refused
     * before anything is written.
     */
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        if( __last_tag!=-1 && __last_tag!=9 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GenerateKey, tag not legal value (got "+__last_tag+")");
        if( flags<0 || (flags&~0xffff0007L)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKey contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null module is not refused here but handed to M_ModuleID.marshallNull, unlike params
        // and acl, which must be present.
        if( module==null )
        { M_ModuleID.marshallNull(mctx); }
        else module.marshall(mctx);
        if( null==params ) throw new MarshallTypeError("Field params of M_Cmd_Args_GenerateKey must not be null");
        params.marshall(mctx);
        if( null==acl ) throw new MarshallTypeError("Field acl of M_Cmd_Args_GenerateKey must not be null");
        acl.marshall(mctx);
        // Written last and only when the bit is set, matching the order and condition of the
        // reading constructor.
        if( (flags&flags_appdata)!=0 )
        { appdata.marshall(mctx); }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // Each set known bit is printed by name and then the whole value, so flags 3 gives Certify
        // and appdata followed by the number.
        if( (flags&flags_Certify)!=0 ) pctx.print("Certify ");
        if( (flags&flags_appdata)!=0 ) pctx.print("appdata ");
        if( (flags&flags_PairwiseCheck)!=0 ) pctx.print("PairwiseCheck ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if( this.module==null )
        { M_ModuleID.printoutNull(pctx); }
        else this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".params");
        // Assumes params and acl are set, as marshall also requires.
        this.params.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".acl");
        this.acl.printout(pctx);
        pctx.popIndent();
        if( (flags&flags_appdata)!=0 )
        { pctx.pushIndent(".appdata");
          this.appdata.printout(pctx);
          pctx.popIndent();
        }
    }

    /**
       Compare two M_Cmd_Args_GenerateKey for equality.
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
