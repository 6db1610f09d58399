/*
 * Placeholder value that can be built and printed but not marshalled or unmarshalled; every
 * instance compares equal to every other.
 */
package com.solrilor.nfast.marshall;

public  class M_Unsupported
	implements Marshallable
{
	public void marshall(MarshallContext c)
		throws MarshallTypeError
	{
		throw new MarshallTypeError("You can't marshall an 'unsupported'.");
	}
	public static void marshallNull(MarshallContext c)
		throws MarshallTypeError
	{
		throw new MarshallTypeError("You can't marshall an 'unsupported'.");
	}

	public void printout(PrintoutContext c)
	{
		c.println(" unsupported");
	}

	public static void printoutNull(PrintoutContext c)
	{
		// A null unsupported value has no printed form, so this throws instead of printing.
		throw new java.lang.NullPointerException();
	}

	public boolean equals(Object o)
	{
		if(!(o instanceof M_Unsupported))
			return false;
		return true;
	}

	public int hashCode()
	{
		// A constant hash agrees with equals, which treats all instances as equal.
		return 0;
	}

	public Object clone()
	{
		return new M_Unsupported();

	}

	public M_Unsupported()
	{
	}
	public M_Unsupported(UnmarshallContext c)
		throws MarshallTypeError
	{
		// Reading one from a stream always fails.
		throw new MarshallTypeError("You can't unmarshall an 'unsupported'.");
	}

}
