/*
 * Pairs a flags word with a host file descriptor, and validates the flags each time they cross the
 * marshalling boundary, in either direction. The stream constructor reads the flags word and then
 * desc. marshall checks the flags again, writes the word and then writes desc, keeping the same
 * order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FTStat extends M_Cmd_Reply implements Marshallable {
    public long flags;
    public M_HostFileDesc desc;
    
    public M_Cmd_Reply_FTStat() {
    }
    
    public M_Cmd_Reply_FTStat(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        this.flags = uctx.pullWord();
	// The value must be non-negative and have no bits outside 0xffff0000. For example, 0x00030000
	// passes, but 0x00000001 and 0x100000000 fail because those bits survive the inverted mask.
	if (!(this.flags >= 0 &&
	      (this.flags & ~0xffff0000L) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FTStat contains unrecognized flags");
        this.desc = new M_HostFileDesc(uctx);
    }
    
    public M_Cmd_Reply_FTStat(long flags,
	    M_HostFileDesc desc) {
        this();
        this.flags = flags;
        this.desc = desc;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        if (__last_tag != -1 &&
	    __last_tag != 173) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FTStat, tag not legal value (got "
              + __last_tag + ")");
        }
	// Checked again because the public field or the field constructor may hold any long. The check
	// runs before stuffWord, so a bad value writes nothing.
	if (!(this.flags >= 0 &&
	      (this.flags & ~0xffff0000L) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FTStat contains unrecognized flags");
        mctx.stuffWord(this.flags);
        // desc has no null writer; a null desc throws after the flags word has already been
        // written.
        if (null == this.desc)
          throw new MarshallTypeError(
            "Field desc of M_Cmd_Reply_FTStat must not be null");
        this.desc.marshall(mctx);
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".desc");
        this.desc.printout(pctx);
        pctx.popIndent();
    }

    public boolean equals(Object obj) 
    {
        return MarshallContext.equals(this, obj);
    }
    
    public int hashCode()
    {
        return MarshallContext.hashCode(this);
    }
    
    public Object clone()
    {
        return MarshallContext.clone(this);
    }
    
    public static void marshallNull(MarshallContext m)
        throws MarshallTypeError {

        throw new NullPointerException();
    }
    
    public static void printoutNull(PrintoutContext p) {
        throw new NullPointerException();
    }
}
