/*
 * Carries one 64-bit value to and from the wire through stuffWord64 and pullWord64, and compares,
 * hashes and clones by that value alone.
 */
package com.solrilor.nfast.marshall;

/**
 * Unsigned 64-bit word, least significant byte first on the wire. Values at or above 2^63 read
 * back negative.
 */
public class M_Word64 implements Marshallable {
	
	public long value;
    
    public boolean equals(Object o) {
        if (!(o instanceof M_Word64)) return false;
        return((M_Word64)o).value==value;
    }
    public int hashCode() {
        // Folds the high half into the low half, so 0x100000001 gives 1 ^ 1 = 0.
        return((int)(value ^ (value >>> 32)));
    }
    public Object clone() {
        return(new M_Word64(value));
    }

	public void marshall(MarshallContext context)
		throws MarshallTypeError 
	{
	context.stuffWord64(value);
	}
	public static void marshallNull(MarshallContext context)
		throws MarshallTypeError
	    {
	    throw new NullPointerException();
	    }


	public void printout(PrintoutContext context)
	    {
	    // Prints through print64 first, then the signed decimal in parentheses.
	    context.print64(value); context.println(" ("+value+")");
	    }
	public static void printoutNull(PrintoutContext context)
	    {
	    throw new NullPointerException();
	    }

	public M_Word64()
		{
		super();
		value=0L;
		}
	public M_Word64(long $value)
		{
		this();
		this.value=$value;
		}
	public M_Word64(UnmarshallContext context)
		throws UnmarshallNoDataLeft
		{
		this();
		// The word is taken straight from the stream with no range check, since every 64-bit
		// pattern is a valid value.
		value=context.pullWord64();
		}
}
