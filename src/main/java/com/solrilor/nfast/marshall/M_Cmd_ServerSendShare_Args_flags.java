/*
 * Holds a flags word with two defined bits, f_pin (1) and f_UseProtectedPINPath (2), so FLAGS is
 * 3. A value comes either from the no-arg constructor, which leaves it at 0, or through check in
 * the other two constructors. marshall emits the stored word and printout names it via toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_ServerSendShare_Args_flags
    implements Marshallable
{
    public static final int f_pin = 0x00000001;
    public static final int f_UseProtectedPINPath = 0x00000002;

    public static final long FLAGS    = 0x00000003L;
    public static final long PRESENT  = 0x00000001L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// Accepts 0 through 3, while 4 gives 4 & ~3 = 4 and throws MarshallTypeError.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_ServerSendShare_Args_flags contains unrecognized flags");
    }
    public M_Cmd_ServerSendShare_Args_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    public M_Cmd_ServerSendShare_Args_flags() {  }

    public M_Cmd_ServerSendShare_Args_flags(UnmarshallContext uctx)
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
  	// Only 1 and 2 map to names, so 3, with both bits set, passes check yet prints ???.
  	switch((int)val) {
	
	case 0x00000001: return "pin";
	case 0x00000002: return "UseProtectedPINPath";
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
  	// Any name not listed here, including one in different letter case, yields -1.
  	if (str.compareTo("pin") == 0) return f_pin;
  	if (str.compareTo("UseProtectedPINPath") == 0) return f_UseProtectedPINPath;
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
