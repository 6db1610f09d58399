/*
 * Holds the flags word of one marshalled reply and checks it on every path that sets a value. The
 * checked constructor and the unmarshalling constructor both run check before storing value.
 * marshall writes value back with stuffWord, and printout renders it through toString. FLAGS is
 * zero, so the only word accepted is 0.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ReportWorldState_Reply_flags
    implements Marshallable
{
    public static final long FLAGS    = 0x00000000L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT  = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// ~FLAGS has every bit set, so any nonzero f fails: a pulled word of 1 gives 1 & ~0 = 1 and
	// throws MarshallTypeError.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_ReportWorldState_Reply_flags contains unrecognized flags");
    }
    public M_Cmd_ReportWorldState_Reply_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    /**
     * value keeps its default 0, which is the one value check accepts here.
     */
    public M_Cmd_ReportWorldState_Reply_flags() { }

    public M_Cmd_ReportWorldState_Reply_flags(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
	{
	    long f = uctx.pullWord();
	    check(f);
	    value = f;
	}

    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
	{
	    mctx.stuffWord(value);
	}

    public void printout(PrintoutContext pctx)
    { pctx.println(toString(value)); }

    public static String toString(long val)
    {
  	// There are no named flags and so no case, which means every value, 0 included, prints as ???.
  	switch((int)val) {
	
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
  	return -1;
    }

    public boolean equals(Object obj)
    { return MarshallContext.equals(this,obj); }
    public int hashCode()
    { return MarshallContext.hashCode(this); }
    public Object clone()
    { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError
    { throw new NullPointerException(); }
    public static void printoutNull(PrintoutContext p)
    { throw new NullPointerException(); }
}
