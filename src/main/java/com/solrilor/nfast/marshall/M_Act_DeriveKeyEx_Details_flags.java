/*
 * Holds a flag word whose only recognized bit is 1 (params). check rejects negative values and any
 * other bit when building from a number or from an UnmarshallContext, and marshall writes the word
 * as is.
 */
package com.solrilor.nfast.marshall;

public class M_Act_DeriveKeyEx_Details_flags  implements Marshallable {

    public static final int f_params = 1;
    /**
     * FLAGS and PRESENT both equal 1, the same bit as f_params.
     */
    public   static final long FLAGS = 1L;
    public   static final long PRESENT = 1L;
    long value;

    private static void check(long flags) throws MarshallTypeError {
	if (!(flags >= 0 && (flags & ~1L) == 0))
	    throw new MarshallTypeError ("M_Act_DeriveKeyEx_Details_flags contains unrecognized flags");
    }


    public M_Act_DeriveKeyEx_Details_flags(long flags) throws MarshallTypeError {
	check(flags);
	this.value = flags;
    }

    /**
     * Leaves value at 0, no flags set.
     */
    public M_Act_DeriveKeyEx_Details_flags()  {

    }

    public M_Act_DeriveKeyEx_Details_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	long flags  = uctx.pullWord();
	check(flags);
	this.value = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {


	mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
	    pctx.println("" + toString(value));

    }

    public static String toString(long val) {
	// Only the exact value 1 is named; 0, which check accepts, prints as ???.
	switch((int)val) {
	case f_params:
      return "params";
	}
	return "???";
    }

    /**
     * Returns -1 for any name other than "params".
     */
    public static int toInt(String name) {
        if (name.compareTo("params") == 0)
	    return f_params;
	return -1;
    }

    public boolean equals(Object o)
    {
	    return MarshallContext.equals(this, o);
    }

    public int hashCode()
    {
	    return MarshallContext.hashCode(this);
    }

    public Object clone() {
	    return MarshallContext.clone(this);
    }

    public static void
    marshallNull(MarshallContext mctx) throws MarshallTypeError
	{
	    throw new NullPointerException();
	}

    public static void
    printoutNull(PrintoutContext pctx)
	{
	    throw new NullPointerException();
	}


}
