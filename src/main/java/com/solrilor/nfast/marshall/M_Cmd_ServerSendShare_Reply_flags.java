/*
 * Holds a reply flags word whose single defined bit is f_PINProtected (1). A word read by the
 * UnmarshallContext constructor or passed to the long constructor is checked before it is stored
 * in value. marshall and printout then write or render that stored word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ServerSendShare_Reply_flags
    implements Marshallable
{
    public static final int f_PINProtected = 0x00000001;

    public static final long FLAGS    = 0x00000001L;
    /**
     * Every RESERVED bit lies outside FLAGS, so check already rejects any word that sets one of
     * them.
     */
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT  = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// Only 0 and 1 survive, since 2 gives 2 & ~1 = 2 and throws.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_ServerSendShare_Reply_flags contains unrecognized flags");
    }
    public M_Cmd_ServerSendShare_Reply_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    public M_Cmd_ServerSendShare_Reply_flags() { }

    public M_Cmd_ServerSendShare_Reply_flags(UnmarshallContext uctx)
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
  	// 1 prints as PINProtected, while 0, the word with no flags, prints as ???.
  	switch((int)val) {
	
	case 0x00000001: return "PINProtected";
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
  	if (str.compareTo("PINProtected") == 0) return f_PINProtected;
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
