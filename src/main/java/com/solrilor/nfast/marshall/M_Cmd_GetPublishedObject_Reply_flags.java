/*
 * Holds a reply flag word whose legal bits are object (1) and data (2), checked against FLAGS when
 * constructed from a long or unmarshalled. toString and toInt translate between a single flag
 * value and its name, and printout prints the name found for the whole stored word.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_GetPublishedObject_Reply_flags
	implements Marshallable
{
	public static final long FLAGS = (long) 0x3L;
	public static final long RESERVED = (long) 0xffff0000L;
	public static final long PRESENT = (long) 0x3L;

	public static final int f_object = 1;
	public static final int f_data = 2;

    long value;

    private static void check(long f)
	throws MarshallTypeError
    {
	// FLAGS is 3, so 0 to 3 pass; f = 4 gives 4 & ~3 = 4 and throws.
	if (f < 0L || (f & ~FLAGS) != 0)
	    throw new MarshallTypeError("M_Cmd_GetPublishedObject_Reply_flags contains unrecognized flags");
    }

    public M_Cmd_GetPublishedObject_Reply_flags(long f)
    throws MarshallTypeError
    {
	check(f);
	this.value = f;
    }

    public M_Cmd_GetPublishedObject_Reply_flags()
    {
    }

    public M_Cmd_GetPublishedObject_Reply_flags(UnmarshallContext uctx)
    throws UnmarshallNoDataLeft, MarshallTypeError
    {
	long f = uctx.pullWord();
	check(f);
	this.value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError
    {
	mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx)
    {
	pctx.println(toString(value));
    }

    public static String toString(long val)
    {
	// The switch matches the entire value, so a word with both bits set, 3, prints as "???", and
	// so does 0.
	switch ((int) val)
	{
	case f_object:
	    return "object";

	case f_data:
	    return "data";

	
	default: return "???";
	}
    }

    public static int toInt(String str)
    {
	// Matching is exact and case-sensitive; a null str throws NullPointerException.
	if (str.compareTo("object") == 0) return f_object;
	if (str.compareTo("data") == 0) return f_data;
	return -1;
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
	throws MarshallTypeError
    {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext p)
    {
	throw new NullPointerException();
    }
}
