/*
 * Carries the arguments of a pool-info request and converts them between an object and the word
 * stream of UnmarshallContext and MarshallContext. The unmarshalling constructor and marshall use
 * one fixed order: flags, then type, then the req payload. Both apply the same flag mask and tag
 * range. type selects req: it picks which M_PoolInfo_ReqData subclass is read, and marshall
 * refuses a req that disagrees with it.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the GetPoolInfo command */
public class M_Cmd_Args_GetPoolInfo
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_GetPoolInfo(){}
    /**.flags */
    public long flags;
    /**.type */
    public long type;
    /**.req  variant container type */
    public M_PoolInfo_ReqData req;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_GetPoolInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.flags= uctx.pullWord();
            // Only bits 16 to 31 may be set: 0x00010000 passes, while 0x00000001 is rejected as an
            // unrecognized flag.
            if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetPoolInfo contains unrecognized flags"); }
            this.type= uctx.pullWord();
            // Tag 0 passes this range check but then reaches the switch default and is rejected,
            // so only tags 1 to 4 unmarshal.
            if (!(this.type >= 0 && this.type < 0x5)) { throw new MarshallTypeError("Field type of M_Cmd_Args_GetPoolInfo must be >= 0 and < 5"); }
            // Tag 1 reads no further words and leaves req null; tags 2 to 4 hand the context to
            // the matching payload constructor, which consumes the rest.
            switch ((int)this.type) { 
            case 0x01: /* empty */ 
                break;
            case 0x02: this.req =new M_PoolInfo_ReqData_ClientInfo(uctx); break; 
            case 0x03: this.req =new M_PoolInfo_ReqData_ModuleInfo(uctx); break; 
            case 0x04: this.req =new M_PoolInfo_ReqData_KeyInfo(uctx); break; 
            default: throw new MarshallTypeError("Unrecognised tag "+this.type+" while unmarshaling variadic type");
            }
        }

    /**
     * Values are stored unchecked; the flag mask, the tag range and the agreement between req and
     * type are enforced only when marshall runs.
     */
    public M_Cmd_Args_GetPoolInfo(long flags, long type, M_PoolInfo_ReqData req)
    { this();
        this.flags= flags ;
        this.type= type ;
        this.req= req ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0xe2)){
                // -1 means there is no enclosing variant, which is what the one-argument marshall
                // passes; any other value must be the tag this command is registered under.
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetPoolInfo, tag not legal value (got "+lastTag+")");
        }
        if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetPoolInfo contains unrecognized flags"); }
            mctx.stuffWord(this.flags);
            if (!(this.type >= 0 && this.type < 0x5)) { throw new MarshallTypeError("Field type of M_Cmd_Args_GetPoolInfo must be >= 0 and < 5"); }
            mctx.stuffWord(this.type);
            if (this.type == 0x01) {
                /* empty */ 
                if(this.req != null){  throw new MarshallTypeError("Field req was expected to be null for the variadic type tag "+this.type); } 
            }else{            
            // Every accepted tag other than 1, including 0, needs a payload, so a
            // default-constructed object, with type 0 and req null, throws here.
            if(null ==this.req){ throw new MarshallTypeError("Field req of M_Cmd_Args_GetPoolInfo must not be null for the variadic type tag "+this.type); }
            // The payload's two-argument marshall receives the tag, just as this method receives
            // one from its enclosing variant.
            this.req.marshall(mctx,(int)this.type);
}
        }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       
	pctx.print(".flags= ");      pctx.print(this.flags); { pctx.println(""); }
	pctx.println(".type= "+M_PoolInfo.toString(this.type)+" "+this.type);
	pctx.pushIndent(".req");
        switch ((int)this.type) { 
        case 0x01:     pctx.println(" empty"); break;
        case 0x02:             { 
            pctx.pushIndent(".clientinfo");
            this.req.printout(pctx);
            pctx.popIndent();
        } break; 
        case 0x03:             { 
            pctx.pushIndent(".moduleinfo");
            this.req.printout(pctx);
            pctx.popIndent();
        } break; 
        case 0x04:             { 
            pctx.pushIndent(".keyinfo");
            this.req.printout(pctx);
            pctx.popIndent();
        } break; 
        default: 
        } 
        pctx.popIndent();
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
