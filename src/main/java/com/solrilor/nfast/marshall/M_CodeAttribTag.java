/*
 * Holds a code-attribute tag number that must lie between 0 and 2. The range is checked when the
 * tag is built from a long or pulled from an UnmarshallContext, and marshall writes it back as one
 * word. toString and toInt translate between the two named tags, IsSEEMachine (1) and IsSEEWorld
 * (2), and their names. equals, hashCode and clone delegate to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_CodeAttribTag implements Marshallable
{
	public static final int IsSEEMachine = 1;
	public static final int IsSEEWorld = 2;
	public static final int LIMIT = 3;

	int value;

	private static void check(long val) throws MarshallTypeError
	{
		// The bound 3 equals LIMIT. 0 is accepted even though no name maps to it, so toString(0)
		// returns "???".
		if (val < 0 || val >= 3)
		{
			throw new MarshallTypeError("M_CodeAttribTag must be >= 0 and < 3");
		}
	}


	public M_CodeAttribTag(long val) throws MarshallTypeError
	{
		check(val);
		// The cast is lossless because check has already confined val to 0..2.
		this.value = (int) val;
	}

	/**
	 * The default value 0 passes check but has no name.
	 */
	public M_CodeAttribTag() { }

	public M_CodeAttribTag(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long val;
		val = uctx.pullWord();
		check(val);
		this.value = (int) val;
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
		switch ((int) val)
		{
			case (int) IsSEEMachine: return "IsSEEMachine";
			case (int) IsSEEWorld: return "IsSEEWorld";
			default:
				return "???";
		}
	}

	public static int toInt(String name)
	{
		if (name.compareTo("IsSEEMachine") == 0)
			return (int) IsSEEMachine;
		if (name.compareTo("IsSEEWorld") == 0)
			return (int) IsSEEWorld;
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




	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}

}
