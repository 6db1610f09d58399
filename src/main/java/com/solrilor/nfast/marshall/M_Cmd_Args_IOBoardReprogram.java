/*
 * Carries the arguments of an I/O board reprogram request: a flags word followed by a key
 * identifier named buffer. Reading and writing use that order and the same flag mask, and printout
 * shows the flags and an indented .buffer section.
 */
package com.solrilor.nfast.marshall;

/** Arguments of the IOBoardReprogram command */
public class M_Cmd_Args_IOBoardReprogram
extends M_Cmd_Args
implements Marshallable
{
    public M_Cmd_Args_IOBoardReprogram(){}
    /**.flags */
    public long flags;
    /**.buffer */
    public M_KeyID buffer;
    /** fetches and unmarshals this type */
    public M_Cmd_Args_IOBoardReprogram(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError        {
            this.flags= uctx.pullWord();
            // Only bits 16 to 31 may be set: 0x80000000 passes, while 0x00000004 is rejected.
            if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_IOBoardReprogram contains unrecognized flags"); }
            // buffer is read only after flags has passed the mask check, so bad flags stop reading
            // before the key identifier is consumed.
            this.buffer= new M_KeyID(uctx);
        }

    /**
     * Unchecked here: the flags are validated, and a null buffer is passed to
     * M_KeyID.marshallNull, only when marshalling.
     */
    public M_Cmd_Args_IOBoardReprogram(long flags, M_KeyID buffer)
    { this();
        this.flags= flags ;
        this.buffer= buffer ;
    }
/** marshalls thing */    
public void marshall(MarshallContext mctx) throws MarshallTypeError
{       marshall(mctx,-1);
}
/** marshalls thing, checking the tag given by the enclosing variant */    
public void marshall(MarshallContext mctx, int lastTag) throws MarshallTypeError
{       if(!(lastTag == -1 || lastTag==0xa9)){
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_IOBoardReprogram, tag not legal value (got "+lastTag+")");
        }
        if (!(this.flags >= 0 && (this.flags& ~0xFFFF0000L) == 0)) { throw new MarshallTypeError("Field flags of M_Cmd_Args_IOBoardReprogram contains unrecognized flags"); }
            mctx.stuffWord(this.flags);
            // A null buffer is not written by this class; M_KeyID.marshallNull decides what
            // happens.
            if(null ==this.buffer) M_KeyID.marshallNull(mctx); else this.buffer.marshall(mctx);
    }

/** produces a printout of thing */    
public void printout(PrintoutContext pctx)
{       
	pctx.print(".flags= ");      pctx.print(this.flags); { pctx.println(""); }
	pctx.pushIndent(".buffer");if(null ==this.buffer){ M_KeyID.printoutNull(pctx); }else this.buffer.printout(pctx); pctx.popIndent();
    }

public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
public int hashCode(){return MarshallContext.hashCode(this);}
public Object clone(){ return MarshallContext.clone(this);}
public static void marshallNull(MarshallContext mctx) throws MarshallTypeError  { throw new NullPointerException(); }
public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }

}
