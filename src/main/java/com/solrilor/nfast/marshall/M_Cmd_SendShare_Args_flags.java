/*
 * Holds a flags word with three defined bits, f_pin (1), f_UseProtectedPINPath (2) and
 * f_UseLimitsUnwanted (4), which together give FLAGS = 7. The long and UnmarshallContext
 * constructors both run check before assigning value. marshall writes value via stuffWord, and
 * printout shows it through the static toString.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SendShare_Args_flags
    implements Marshallable
{
    public static final int f_pin = 0x00000001;
    public static final int f_UseProtectedPINPath = 0x00000002;
    public static final int f_UseLimitsUnwanted = 0x00000004;

    public static final long FLAGS    = 0x00000007L;
    public static final long PRESENT  = 0x00000001L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// Any mix of the three bits passes, for example 5 & ~7 = 0, but 8 sets a bit outside the mask
	// and is rejected.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_SendShare_Args_flags contains unrecognized flags");
    }
    public M_Cmd_SendShare_Args_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    public M_Cmd_SendShare_Args_flags() {  }

    public M_Cmd_SendShare_Args_flags(UnmarshallContext uctx)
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
  	// Only a single set bit has a name, so a valid combined word such as 5 (pin plus
  	// UseLimitsUnwanted) prints as ???, and so does 0.
  	switch((int)val) {
	
	case 0x00000001: return "pin";
	case 0x00000002: return "UseProtectedPINPath";
	case 0x00000004: return "UseLimitsUnwanted";
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
  	// Returns the constant for one exact name and -1 for anything else, so a combined name is
  	// never parsed here.
  	if (str.compareTo("pin") == 0) return f_pin;
  	if (str.compareTo("UseProtectedPINPath") == 0) return f_UseProtectedPINPath;
  	if (str.compareTo("UseLimitsUnwanted") == 0) return f_UseLimitsUnwanted;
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
