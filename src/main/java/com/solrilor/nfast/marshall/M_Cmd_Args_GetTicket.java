/*
 * Carries the arguments of a ticket request: a flags word, the key identifier obj, a destination
 * tag dest and, for some tags, a destspec payload. The unmarshalling constructor and marshall
 * share the order flags, obj, dest, destspec, and both enforce the same flag mask and tag range.
 * dest selects destspec: tags 2 and 4 need a payload of the matching subclass, and the other tags
 * must have none. printout names the known flag bits and labels the payload by its variant.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the GetTicket command */
public class M_Cmd_Args_GetTicket
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_GetTicket(){}
    /**.flags */
    public long flags;
    /**.obj */
    public M_KeyID obj;
    /**.dest  tag selecting the destspec variant */
    public long dest;
    /**
     * Non-null only for dest 2 (NamedClient) or dest 4 (NamedSEEWorld); it must be null for dest
     * 0, 1, 3 and 5.
     */
    public M_TicketDestination_Details destspec;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_GetTicket(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.flags= uctx.pullWord();
            // The allowed bits are bit 0 (flags_Reusable) and bits 16 to 31, which include
            // flags_HarmlessInfoFlags: 0x00010001 passes, while 0x00000002 is rejected.
            if (!(this.flags >= 0 && (this.flags& ~0xFFFF0001L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetTicket contains unrecognized flags"); }
            this.obj= new M_KeyID(uctx);
            this.dest= uctx.pullWord();
            if (!(this.dest >= 0 && this.dest < 0x6)) { throw new MarshallTypeError("Field dest of M_Cmd_Args_GetTicket must be >= 0 and < 6"); }
            // Tags 0, 1, 3 and 5 read no payload and leave destspec null; tags 2 and 4 read a
            // payload of their own subclass.
            switch ((int)this.dest) { 
            case 0x01: case 0x03: case 0x05: case 0x00: /* empty */ 
                break;
            case 0x02: this.destspec =new M_TicketDestination_Details_NamedClient(uctx); break; 
            case 0x04: this.destspec =new M_TicketDestination_Details_NamedSEEWorld(uctx); break; 
            default: throw new MarshallTypeError("Unrecognised tag "+this.dest+" while unmarshaling variadic type");
            }
        }

    /**
     * Stores the values unchecked; a mismatch between dest and destspec only shows up when
     * marshall runs.
     */
    public M_Cmd_Args_GetTicket(long flags, M_KeyID obj, long dest, M_TicketDestination_Details destspec)
    { this();
        this.flags= flags ;
        this.obj= obj ;
        this.dest= dest ;
        this.destspec= destspec ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0x64)){
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetTicket, tag not legal value (got "+lastTag+")");
        }
        if (!(this.flags >= 0 && (this.flags& ~0xFFFF0001L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetTicket contains unrecognized flags"); }
            mctx.stuffWord(this.flags);
            // obj is written between flags and dest, matching the order in which the unmarshalling
            // constructor reads it.
            if(null ==this.obj) M_KeyID.marshallNull(mctx); else this.obj.marshall(mctx);
            if (!(this.dest >= 0 && this.dest < 0x6)) { throw new MarshallTypeError("Field dest of M_Cmd_Args_GetTicket must be >= 0 and < 6"); }
            mctx.stuffWord(this.dest);
            // These are the same four empty tags as in the unmarshalling switch. If one set
            // changed without the other, an object could marshall into words it cannot read back.
            if (this.dest == 0x00 || this.dest == 0x01 || this.dest == 0x05 || this.dest == 0x03) {
                /* empty */ 
                if(this.destspec != null){  throw new MarshallTypeError("Field destspec was expected to be null for the variadic type tag "+this.dest); } 
            }else{            
            if(null ==this.destspec){ throw new MarshallTypeError("Field destspec of M_Cmd_Args_GetTicket must not be null for the variadic type tag "+this.dest); }
            // The int cast is in range because dest was checked to be below 6 before this point.
            this.destspec.marshall(mctx,(int)this.dest);
}
        }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       
	// Each known flag bit is named before the raw value, so flags 0x10001 prints Reusable and
	// HarmlessInfoFlags, followed by the number.
	pctx.print(".flags= ");
        { if (0L != (this.flags & 1)) pctx.print("Reusable ");}
            { if (0L != (this.flags & 65536)) pctx.print("HarmlessInfoFlags ");}
    pctx.print(this.flags); { pctx.println(""); }
	pctx.pushIndent(".obj");if(null ==this.obj){ M_KeyID.printoutNull(pctx); }else this.obj.printout(pctx); pctx.popIndent();
	pctx.println(".dest= "+M_TicketDestination.toString(this.dest)+" "+this.dest);
	// Payload tags get a second indent level named after the variant, and empty tags print empty.
	pctx.pushIndent(".destspec");
        switch ((int)this.dest) { 
        case 0x01:     pctx.println(" empty"); break;
        case 0x03:     pctx.println(" empty"); break;
        case 0x05:     pctx.println(" empty"); break;
        case 0x02:             { 
            pctx.pushIndent(".namedclient");
            this.destspec.printout(pctx);
            pctx.popIndent();
        } break; 
        case 0x04:             { 
            pctx.pushIndent(".namedseeworld");
            this.destspec.printout(pctx);
            pctx.popIndent();
        } break; 
        case 0x00:     pctx.println(" empty"); break;
        default: 
        } 
        pctx.popIndent();
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

/* M_Cmd_Args_GetTicket_Flags : 
	0x00000001	flags_Reusable	
	0x00010000	flags_HarmlessInfoFlags	

*/
public static final int 
         flags_Reusable = 0x00000001        	
        ,flags_HarmlessInfoFlags = 0x00010000    ;

}
