/*
 * Carries a single flags word as a reply body, and checks on both read and write that only bits 16
 * to 31 are set.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_FailDriver extends M_Cmd_Reply implements Marshallable {
    public long flags;
    
    public M_Cmd_Reply_FailDriver() {
    }
    
    public M_Cmd_Reply_FailDriver(UnmarshallContext uctx)
        throws UnmarshallNoDataLeft, MarshallTypeError {

        // The value from pullWord is validated at once, so an object built from a stream never
        // holds out-of-range flags.
        this.flags = uctx.pullWord();
	// For example, 0xffff0000 is accepted, 0x8000 is rejected because bit 15 lies outside the
	// mask, and any negative long fails the first test.
	if (!(this.flags >= 0 && (this.flags & ~0xffff0000L) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FailDriver contains unrecognized flags");
    }
    
    public M_Cmd_Reply_FailDriver(long flags) {
        this();
        this.flags = flags;
    }
    
    public void marshall(MarshallContext mctx)
        throws MarshallTypeError {

        marshall(mctx, -1);
    }
    
    public void marshall(MarshallContext mctx, int __last_tag)
        throws MarshallTypeError {

        // Only -1 or 223 is accepted.
        if (__last_tag != -1 &&
	    __last_tag != 223) {
          throw new MarshallTypeError(
            "While marshaling variadic field M_Cmd_Reply_FailDriver, tag not legal value (got "
              + __last_tag + ")");
        }
	// The long constructor does no validation, so such a value is caught here, before stuffWord
	// writes anything.
	if (!(this.flags >= 0 && (this.flags & ~0xffff0000L) == 0))
	  throw new MarshallTypeError(
	    "Field flags of M_Cmd_Reply_FailDriver contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }
    
    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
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
