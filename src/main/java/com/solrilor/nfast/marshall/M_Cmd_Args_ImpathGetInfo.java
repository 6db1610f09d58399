/*
 * Wraps a single impath identifier as the arguments of an impath-info request. Reading, writing
 * and printing all defer to M_ImpathID; this class adds only the tag check in marshall and the
 * routing of a null imp.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the ImpathGetInfo command */
public class M_Cmd_Args_ImpathGetInfo
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_ImpathGetInfo(){}
    /**.imp */
    public M_ImpathID imp;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_ImpathGetInfo(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.imp= new M_ImpathID(uctx);
        }

    /**
     * Accepts null; a null imp is later handed to M_ImpathID.marshallNull or printoutNull.
     */
    public M_Cmd_Args_ImpathGetInfo(M_ImpathID imp)
    { this();
        this.imp= imp ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0x6d)){
                // Reached when an enclosing variant passes a tag other than the one for this
                // command; -1 from the one-argument marshall always passes.
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_ImpathGetInfo, tag not legal value (got "+lastTag+")");
        }
        if(null ==this.imp) M_ImpathID.marshallNull(mctx); else this.imp.marshall(mctx);
    }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       pctx.pushIndent(".imp");if(null ==this.imp){ M_ImpathID.printoutNull(pctx); }else this.imp.printout(pctx); pctx.popIndent();     }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
/**
 * Always throws NullPointerException, so a null of this type has no marshalled form.
 */
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
