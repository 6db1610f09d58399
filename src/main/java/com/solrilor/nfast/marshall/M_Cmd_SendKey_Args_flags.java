/*
 * Holds one flags word whose only defined bit is f_acl (1). Both non-default constructors pass the
 * word through check before storing it, and marshall writes it with stuffWord. printout, together
 * with the static toString and toInt pair, translates between the bit and its name acl.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SendKey_Args_flags
    implements Marshallable
{
    public static final int f_acl = 0x00000001;

    public static final long FLAGS    = 0x00000001L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT  = 0x00000001L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// Accepts only 0 and 1: f=3 leaves 3 & ~1 = 2, which is nonzero, so it throws
	// MarshallTypeError before value is touched.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_SendKey_Args_flags contains unrecognized flags");
    }
    public M_Cmd_SendKey_Args_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    public M_Cmd_SendKey_Args_flags() { }

    public M_Cmd_SendKey_Args_flags(UnmarshallContext uctx)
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
  	// Matches whole values only, so 1 prints as acl while 0 falls through to ???.
  	switch((int)val) {
	
	case 0x00000001: return("acl");
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
  	// The match is exact and case-sensitive, and a null str throws NullPointerException from
  	// compareTo.
  	if (str.compareTo("acl") == 0) return f_acl;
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
