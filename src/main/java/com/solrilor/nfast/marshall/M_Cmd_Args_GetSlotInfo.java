/*
 * Pairs a module identifier with a slot identifier as the arguments of a slot-info request. They
 * are read and written in module-then-slot order, and both directions must keep that order. The
 * class makes no checks of its own: each part is handled by its own type, and a null part is
 * routed to that type's marshallNull or printoutNull.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the GetSlotInfo command */
public class M_Cmd_Args_GetSlotInfo
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_GetSlotInfo(){}
    /**.module */
    public M_ModuleID module;
    /**.slot */
    public M_SlotID slot;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_GetSlotInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            // The module comes first in the stream; swapping these two reads would misalign the
            // slot with the bytes written by marshall.
            this.module= new M_ModuleID(uctx);
            this.slot= new M_SlotID(uctx);
        }

    /**
     * Keeps the references as given; null is allowed here and is handled when marshalling or
     * printing.
     */
    public M_Cmd_Args_GetSlotInfo(M_ModuleID module, M_SlotID slot)
    { this();
        this.module= module ;
        this.slot= slot ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0x1d)){
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetSlotInfo, tag not legal value (got "+lastTag+")");
        }
        // A null field is not skipped silently: the field type's marshallNull decides what
        // happens, so the output for a null depends on that type.
        if(null ==this.module) M_ModuleID.marshallNull(mctx); else this.module.marshall(mctx);
        if(null ==this.slot) M_SlotID.marshallNull(mctx); else this.slot.marshall(mctx);
    }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       pctx.pushIndent(".module");if(null ==this.module){ M_ModuleID.printoutNull(pctx); }else this.module.printout(pctx); pctx.popIndent();       pctx.pushIndent(".slot");if(null ==this.slot){ M_SlotID.printoutNull(pctx); }else this.slot.printout(pctx); pctx.popIndent();     }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
