/*
 * Holds the flags word of a server-configuration request and moves it between an object and a
 * MarshallContext or UnmarshallContext. Unknown flag bits are rejected in both directions, and
 * printout writes the value on one line.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the GetServerConfig command */
public class M_Cmd_Args_GetServerConfig
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_GetServerConfig(){}
    /**.flags */
    public long flags;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_GetServerConfig(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.flags= uctx.pullWord();
            if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetServerConfig contains unrecognized flags"); }
        }

    /**
     * No validation here; a bad flags value is rejected only when marshall runs.
     */
    public M_Cmd_Args_GetServerConfig(long flags)
    { this();
        this.flags= flags ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0xb5)){
                // -1 comes from the one-argument marshall and always passes; any other tag than
                // the one for this command is an error.
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_GetServerConfig, tag not legal value (got "+lastTag+")");
        }
        // Only bits 16 to 31 may be set: 0x00020000 passes, while 0x00000002 throws before
        // anything is written.
        if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_GetServerConfig contains unrecognized flags"); }
            mctx.stuffWord(this.flags);
    }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       
	pctx.print(".flags= ");      pctx.print(this.flags); { pctx.println(""); }
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
/**
 * Always throws, so an enclosing structure cannot marshall a null reference of this type.
 */
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
