/*
 * Holds the flags word of a world-signers request and moves it to and from a marshalling context.
 * The same zero-only test is applied when reading and writing, and printout shows the value on one
 * line.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the GetWorldSigners command */
public class M_Cmd_Args_GetWorldSigners
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_GetWorldSigners(){}
    /**.flags */
    public long flags;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_GetWorldSigners(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.flags= uctx.pullWord();
            // The mask ~0L keeps every bit, so this test passes only when flags is 0; any set bit
            // is reported as an unrecognized flag.
            if (!(this.flags >= 0 && (this.flags& ~0L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetWorldSigners contains unrecognized flags"); }
        }

    /**
     * No check here; a nonzero value is rejected only when it is marshalled.
     */
    public M_Cmd_Args_GetWorldSigners(long flags)
    { this();
        this.flags= flags ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0x7d)){
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetWorldSigners, tag not legal value (got "+lastTag+")");
        }
        // This is the same zero-only test as when reading, so an object built with nonzero flags
        // throws before its word is written.
        if (!(this.flags >= 0 && (this.flags& ~0L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetWorldSigners contains unrecognized flags"); }
            mctx.stuffWord(this.flags);
    }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       
	pctx.print(".flags= ");
    pctx.print(this.flags); { pctx.println(""); }
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
