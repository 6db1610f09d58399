/*
 * Holds an unsigned 32-bit word in a long: marshalling range-checks it before writing, a
 * constructor reads it back, and printout shows it; the null variants throw NullPointerException.
 */
package com.solrilor.nfast.marshall;

public class M_Word implements Marshallable {
	
	public long value;
    
    public boolean equals(Object o) {
        if (!(o instanceof M_Word)) return false;
        return((M_Word)o).value==value;
    }
    public int hashCode() {
        // The cast keeps the low 32 bits, so equal values always give equal hashes.
        return((int)value);
    }
    public Object clone() {
        return(new M_Word(value));
    }

	public void marshall(MarshallContext context)
		throws MarshallTypeError 
	{
	// Checked before stuffWord so nothing is written for a bad value; 4294967295 passes,
	// 4294967296 throws.
	if (value<0L)
		throw new MarshallTypeError ( "M_" + "Words"+" cannot be negative, got " +value );
	if (value>4294967295L)
		throw new MarshallTypeError ( "M_" + "Word"+" value is too big (max 2^32 -1), got " +value );
	context.stuffWord(value);
	}
	public static void marshallNull(MarshallContext context)
		throws MarshallTypeError
	    {
	    throw new NullPointerException();
	    }


	public void printout(PrintoutContext context)
	    {
	    context.print(value); context.println(" ("+value+")");
	    }
	public static void printoutNull(PrintoutContext context)
	    {
	    throw new NullPointerException();
	    }

	public M_Word()
		{
		super();
		value=0L;
		}
	public M_Word(long $value)
		{
		this();
		this.value=$value;
		}
	public M_Word(UnmarshallContext context)
		throws UnmarshallNoDataLeft
		{
		this();
		value=context.pullWord();
		}
}
