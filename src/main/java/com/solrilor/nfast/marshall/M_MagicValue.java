/*
 * Wraps a single int meant to hold one of the named magic constants, checks its range on
 * construction and unmarshalling, and maps between those constants and their names. marshall
 * writes the stored int as one word. printout prints the constant's name, or "???" when the value
 * matches none of them. toInt gives the reverse mapping from a name.
 */
package com.solrilor.nfast.marshall;

public class M_MagicValue implements Marshallable
{
    

	

	
	
	public static final int CertMsgFooter = 588742808;
    

	

	
	
	public static final int CodeMsgHeader = 1336710885;
    

	

	
	
	public static final int FlashTableHeader = 1592728152;
    

	

	
	
	public static final int CodeMsgFooter = 1601734260;
    

	

	
	
	public static final int CertMsgHeader = 1979675204;
    

	

	
	
	public static final int FlashTableFooter = 2058481415;
    

	

	
	
	/**
	 * Exclusive upper bound, one above the largest named constant. check hard-codes the same
	 * number.
	 */
	public static final int LIMIT = 2058481416;

	private static void check (long value) throws MarshallTypeError
	{
		// Any value in [0, LIMIT) is accepted, not only the named constants. For example, 5
		// constructs without error and later prints as "???".
		if (!(value >= 0 && value < 2058481416)) {
			throw new MarshallTypeError ("M_MagicValue must be >= 0 and < 2058481416");
		}
	}

	int value;

	public M_MagicValue(long value) throws MarshallTypeError {
            check(value);
            this.value = (int) value;
        }

	
	/**
	 * Leaves value at its default of 0 without calling check.
	 */
	public M_MagicValue() {
        }

	
	public M_MagicValue(UnmarshallContext c) throws UnmarshallNoDataLeft,MarshallTypeError
	{
		long val = c.pullWord ();
		check (val);
		value = (int) val;
	}

	
	public void marshall (MarshallContext c) throws MarshallTypeError
	{
		c.stuffWord (value);
	}

    
	public static String toString (long val)
	{
		// The long is cast to int before matching, so only its low 32 bits decide the name.
		switch ((int) val) {
		case 588742808: return "CertMsgFooter";
		case 1336710885: return "CodeMsgHeader";
		case 1592728152: return "FlashTableHeader";
		case 1601734260: return "CodeMsgFooter";
		case 1979675204: return "CertMsgHeader";
		case 2058481415: return "FlashTableFooter";
		default: return "???";
		}
	}
	
	public static int toInt (String value)
	{
		if (value.compareTo ("CertMsgFooter") == 0) {
			return 588742808;
		} else if (value.compareTo ("CodeMsgHeader") == 0) {
			return 1336710885;
		} else if (value.compareTo ("FlashTableHeader") == 0) {
			return 1592728152;
		} else if (value.compareTo ("CodeMsgFooter") == 0) {
			return 1601734260;
		} else if (value.compareTo ("CertMsgHeader") == 0) {
			return 1979675204;
		} else if (value.compareTo ("FlashTableFooter") == 0) {
			return 2058481415;
		} else {
			// -1 marks an unknown name. A null argument throws NullPointerException from
			// compareTo.
			return -1;
		}
	}

	public void printout (PrintoutContext c) {
		c.println (toString (value));
	}

	public static void marshallNull (MarshallContext c) throws MarshallTypeError
	{
		throw new NullPointerException ();
	}

	public static void printoutNull (PrintoutContext c)
	{
		throw new NullPointerException ();
	}

	
	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	
	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}

	
	public Object clone ()
	{
		return MarshallContext.clone (this);
	}
}
