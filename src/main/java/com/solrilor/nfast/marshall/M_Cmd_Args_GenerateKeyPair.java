/*
 * Holds the arguments of a command that carries one set of key parameters with two ACLs and two
 * optional appdata values, and moves them to and from the marshalled stream. The reading
 * constructor pulls flags, module, params, aclpriv, aclpub, then appdatapriv and appdatapub each
 * only when its bit is set. marshall writes them in that same order, so both sides must change
 * together. The two setters keep each optional field and its bit in step. printout gives an
 * indented text form, and equality, hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_GenerateKeyPair extends M_Cmd_Args implements Marshallable
{
    /**
     * Only the four low bits below and the top 16 bits of a 32-bit word are valid; the two appdata
     * bits also mark which optional fields follow on the wire.
     */
    public long flags;
    public static final int flags_Certify=0x1;
    public static final int flags_appdatapriv=0x2;
    public static final int flags_appdatapub=0x4;
    public static final int flags_PairwiseCheck=0x8;
    public M_ModuleID module;
    public M_KeyGenParams params;
    public M_ACL aclpriv;
    public M_ACL aclpub;
    public M_AppData appdatapriv;
    public M_AppData appdatapub;

    public M_Cmd_Args_GenerateKeyPair()
    {
        super();
    }


    /**
     * Flags are checked first, so a bad word ends the read before module is pulled. With flags 0x6
     * both appdata values are read, private before public; with 0x2 only appdatapriv is read and
     * appdatapub stays null.
     */
    public M_Cmd_Args_GenerateKeyPair(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
    {
        super();
        flags=uctx.pullWord();
        // The mask 0xffff000f admits bits 0 to 3 and 16 to 31, so 0x10 fails, and with the sign
        // test anything above 32 bits fails too.
        if( flags<0 || (flags&~0xffff000fL)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKeyPair contains unrecognized flags");
        module=new M_ModuleID(uctx);
        params=new M_KeyGenParams(uctx);
        aclpriv=new M_ACL(uctx);
        aclpub=new M_ACL(uctx);
        if( (flags&flags_appdatapriv)!=0 )
        { appdatapriv=new M_AppData(uctx); }
        if( (flags&flags_appdatapub)!=0 )
        { appdatapub=new M_AppData(uctx); }
    }

    /**
     * Sets neither appdata field, so if flags already carry an appdata bit the matching value must
     * be given through its setter before marshalling.
     */
    public M_Cmd_Args_GenerateKeyPair(long flags,M_ModuleID module,M_KeyGenParams params,M_ACL aclpriv,M_ACL aclpub)
    {
        this();
        this.flags=flags;
        this.module=module;
        this.params=params;
        this.aclpriv=aclpriv;
        this.aclpub=aclpub;
    }

    /**
     * Null clears bit 0x2 and anything else sets it, keeping field and flag consistent; returns
     * this for chaining.
     */
    public M_Cmd_Args_GenerateKeyPair set_appdatapriv(M_AppData newValue)
    { appdatapriv=newValue;
      if( newValue==null ) flags&=~flags_appdatapriv;
      else flags|=flags_appdatapriv;
      return this;
    }

    /**
     * Same rule for bit 0x4 and the public appdata field.
     */
    public M_Cmd_Args_GenerateKeyPair set_appdatapub(M_AppData newValue)
    { appdatapub=newValue;
      if( newValue==null ) flags&=~flags_appdatapub;
      else flags|=flags_appdatapub;
      return this;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    { marshall(mctx,-1); }

    /**
     * Only -1, passed by the one-argument overload, or 10 is accepted as the tag; other values
     * fail before any output.
     */
    public void marshall(MarshallContext mctx,int __last_tag) throws MarshallTypeError
    {
        if( __last_tag!=-1 && __last_tag!=10 ) throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GenerateKeyPair, tag not legal value (got "+__last_tag+")");
        if( flags<0 || (flags&~0xffff000fL)!=0 ) throw new MarshallTypeError("Field flags of M_Cmd_Args_GenerateKeyPair contains unrecognized flags");
        mctx.stuffWord(flags);
        // A null module goes to M_ModuleID.marshallNull, while params and both ACLs must be
        // non-null or marshalling stops with an error.
        if( module==null )
        { M_ModuleID.marshallNull(mctx); }
        else module.marshall(mctx);
        if( null==params ) throw new MarshallTypeError("Field params of M_Cmd_Args_GenerateKeyPair must not be null");
        params.marshall(mctx);
        if( null==aclpriv ) throw new MarshallTypeError("Field aclpriv of M_Cmd_Args_GenerateKeyPair must not be null");
        aclpriv.marshall(mctx);
        if( null==aclpub ) throw new MarshallTypeError("Field aclpub of M_Cmd_Args_GenerateKeyPair must not be null");
        aclpub.marshall(mctx);
        // The optional fields come last, private then public, each guarded by its bit exactly as
        // on the reading side.
        if( (flags&flags_appdatapriv)!=0 )
        { appdatapriv.marshall(mctx); }
        if( (flags&flags_appdatapub)!=0 )
        { appdatapub.marshall(mctx); }
    }

    public void printout(PrintoutContext pctx)
    {
        pctx.print(".flags= ");
        // Set known bits are named first and the raw value follows, so 0x9 prints Certify and
        // PairwiseCheck and then the number.
        if( (flags&flags_Certify)!=0 ) pctx.print("Certify ");
        if( (flags&flags_appdatapriv)!=0 ) pctx.print("appdatapriv ");
        if( (flags&flags_appdatapub)!=0 ) pctx.print("appdatapub ");
        if( (flags&flags_PairwiseCheck)!=0 ) pctx.print("PairwiseCheck ");
        pctx.print(flags);
        pctx.println("");
        pctx.pushIndent(".module");
        if( this.module==null )
        { M_ModuleID.printoutNull(pctx); }
        else this.module.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".params");
        this.params.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".aclpriv");
        this.aclpriv.printout(pctx);
        pctx.popIndent();
        pctx.pushIndent(".aclpub");
        this.aclpub.printout(pctx);
        pctx.popIndent();
        // Optional sections appear only for set bits, in the same order they are marshalled.
        if( (flags&flags_appdatapriv)!=0 )
        { pctx.pushIndent(".appdatapriv");
          this.appdatapriv.printout(pctx);
          pctx.popIndent();
        }
        if( (flags&flags_appdatapub)!=0 )
        { pctx.pushIndent(".appdatapub");
          this.appdatapub.printout(pctx);
          pctx.popIndent();
        }
    }

    /**
       Compare two M_Cmd_Args_GenerateKeyPair for equality.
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
