/*
 * Wraps one word-sized value of a small enumeration, exposing its named values as int constants
 * and converting between numbers, names and wire form. Construction from a number or from the
 * unmarshalling context passes through check, while marshall writes the stored value without
 * checking it again.
 */
package com.solrilor.nfast.marshall;

/**
 * Language :
 * 
 * <pre>
 * typedef enum KeyCertType {
 *    NextSigner = 1,
 *    AppSigner,
 *    LIMIT
 * } KeyCertType;
 * 
 */
public class M_KeyCertType implements Marshallable
{
	public static final int NextSigner = 1;

	public static final int AppSigner = 2;

	public static final int LIMIT = 3;

	int value;

	private static final void check(long value) throws MarshallTypeError
	{
		// Accepts 0, 1 and 2; 0 passes although only 1 and 2 have names, so toString shows it as
		// "???".
		if (!(value >= 0 && value < 3))
			throw new MarshallTypeError("M_KeyCertType must be >= 0 and < 3");
	}

	public void marshall(MarshallContext mc) throws MarshallTypeError
	{
		mc.stuffWord(this.value);
	}

	public void printout(PrintoutContext pc)
	{
		pc.println(toString(value));
	}

	public static String toString(long value)
	{
		// The long is narrowed to int before matching, so only its low 32 bits decide the name.
		switch ((int) value)
		{
			case NextSigner:
				return "NextSigner";
			case AppSigner:
				return "AppSigner";
			default:
				return "???";
		}
	}

	public static int toInt(String value)
	{
		if (value.compareTo("NextSigner") == 0) return NextSigner;
		if (value.compareTo("AppSigner") == 0) return AppSigner;
		// Matching is exact and case-sensitive, so any other string, including a lower-case name,
		// yields -1.
		return -1;
	}

	public boolean equals(Object ot)
	{
		return MarshallContext.equals(this, ot);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext mc) throws MarshallTypeError
	{
		throw new NullPointerException();
	}

	public static void printoutNull(PrintoutContext pc)
	{
		throw new NullPointerException();
	}

	public M_KeyCertType(long value) throws MarshallTypeError
	{
		check(value);
		this.value = (int) value;
	}

	/**
	 * Default constructor.
	 */
	public M_KeyCertType()
	{
		// Leaves value at 0, which check would also accept.
		super();
	}

	/**
	 * Unmarshalling constructor.
	 */
	public M_KeyCertType(UnmarshallContext um) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long value = um.pullWord();
		check(value);
		this.value = (int) value;
	}
}
