/*
 * Holds an argument flags word with no defined bits, and the checked paths accept only 0. The long
 * constructor and the UnmarshallContext constructor share check, so a word pulled from the context
 * and one built in code obey the same rule. marshall then writes the stored word back unchanged
 * with stuffWord.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_SetApplianceUpgradeStatus_Args_flags
    implements Marshallable
{
    public static final long FLAGS    = 0x00000000L;
    public static final long RESERVED = 0xffff0000L;
    public static final long PRESENT  = 0x00000000L;

    long value;

    private static void check(long f) throws MarshallTypeError
    {
	// A negative word fails the first test and any positive word fails the mask test, which leaves
	// 0 as the only value that passes.
	if(f<0 || (f & ~FLAGS)!=0)
	    throw new MarshallTypeError
		("M_Cmd_SetApplianceUpgradeStatus_Args_flags contains unrecognized flags");
    }
    public M_Cmd_SetApplianceUpgradeStatus_Args_flags(long f) throws MarshallTypeError
    { check(f); value=f; }

    public M_Cmd_SetApplianceUpgradeStatus_Args_flags() { }

    public M_Cmd_SetApplianceUpgradeStatus_Args_flags(UnmarshallContext uctx)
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
  	// Prints ??? for every input, including 0.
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
