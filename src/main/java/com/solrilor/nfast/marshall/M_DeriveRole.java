/*
 * Wraps a small enumerated role code (0 to 5) so it can be read from and written to a word stream,
 * printed by name, and converted between names and numbers; both constructors that take a value
 * run the range check before storing it, while the no-argument one sets 0.
 */
package com.solrilor.nfast.marshall;

public class M_DeriveRole implements Marshallable
{
	final static public int TemplateKey = 0x00;
	final static public int BaseKey = 0x01;
	final static public int WrapKey = 0x02;
	final static public int Key3 = 0x03;
	final static public int Key4 = 0x04;
	final static public int Key5 = 0x05;
	/**
	 * One past the highest role, matching the upper bound enforced by check.
	 */
	final static public  int LIMIT = 0x06;

	private static void check(long value) throws MarshallTypeError
	{
		// Accepts 0 through 5; for example -1 or 6 raises MarshallTypeError.
		if (!((value >= 0) && ( value < 6 )))
		{
			throw new MarshallTypeError("M_DeriveRole must be >= 0 and < 6");
		}
	}

	int value;

	public M_DeriveRole(long v) throws MarshallTypeError
	{
		check(v);
		value = (int)v;
	}

	public M_DeriveRole()
	{
		this.value = 0;
	}

	public M_DeriveRole(UnmarshallContext context) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		long v = (long)context.pullWord();
		// Checked before the int cast, so an out-of-range word is rejected rather than stored.
		check(v);
		this.value = (int)v;
	}

	public void marshall(MarshallContext context) throws MarshallTypeError
	{
		context.stuffWord(value);
	}

	public void printout(PrintoutContext context)
	{
		context.println(toString(value));
	}

	static public String toString(long v)
	{
		switch ((int)v)
		{
			case TemplateKey:
				return "TemplateKey";
			case BaseKey:
				return "BaseKey";
			case WrapKey:
				return "WrapKey";
			case Key3:
				return "Key3";
			case Key4:
				return "Key4";
			case Key5:
				return "Key5";
		}
		// Codes outside 0 to 5 print as "???".
		return "???";
	}

	static public int toInt(String str)
	{
		if ( str.compareTo("TemplateKey") == 0) return TemplateKey;
		if ( str.compareTo("BaseKey") == 0) return BaseKey;
		if ( str.compareTo("WrapKey") == 0) return WrapKey;
		if ( str.compareTo("Key3") == 0) return Key3;
		if ( str.compareTo("Key4") == 0) return Key4;
		if ( str.compareTo("Key5") == 0) return Key5;
		// Matching is exact and case-sensitive; unknown names give -1, and a null str throws.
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

	static public void marshallNull(MarshallContext context) throws MarshallTypeError
	{
		// A null role cannot be written or printed; both null hooks always throw
		// NullPointerException.
		throw new NullPointerException();
	}

	static public void printoutNull(PrintoutContext context)
	{
		throw new NullPointerException();
	}
}
