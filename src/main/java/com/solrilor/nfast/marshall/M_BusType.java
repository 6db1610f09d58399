/*
 * Represents a bus kind as an int code from 0 to 8, with named constants, name lookup in both
 * directions and a one-word wire form. The long constructor and the unmarshall constructor both
 * pass the value through check before storing it. The no-argument constructor leaves value at 0,
 * which toString reports as SCSI.
 */
package com.solrilor.nfast.marshall;

public class M_BusType
implements Marshallable
{
	public static final int SCSI = 0;
	public static final int PCI = 1;
	public static final int USB = 2;
	public static final int Local = 3;
	public static final int Serial = 4;
	public static final int I2C = 5;
	public static final int OneWire = 6;
	public static final int XBus = 7;
	public static final int PS2 = 8;
	/**
	 * LIMIT is one past the last code and is not itself accepted by check.
	 */
	public static final int LIMIT = 9;

	int value;
	private static void check(long e) throws MarshallTypeError {
		if (e>=0) {
			if (e<9)
				return;
		}
		throw new MarshallTypeError("M_BusType must be >= 0 and < 9");
	}
	public M_BusType(long e) throws MarshallTypeError {
		check(e);
		value = (int)e;
	}
	public M_BusType() { }
	public M_BusType(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		long e = uctx.pullWord();
		check(e);
		value = (int)e;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		// Writes value with no range check of its own.
		mctx.stuffWord(value);
	}
	public void printout(PrintoutContext pctx) {
		pctx.println(toString(value));
	}
	/**
	 * Any code outside the listed constants, such as 9, gives "???".
	 */
	public static String toString(long val) {
	switch ((int) val)
		{
		case SCSI: return "SCSI";
		case PCI: return "PCI";
		case USB: return "USB";
		case Local: return "Local";
		case Serial: return "Serial";
		case I2C: return "I2C";
		case OneWire: return "OneWire";
		case XBus: return "XBus";
		case PS2: return "PS2";
		default: return "???";
		}
	}
	/**
	 * Matching is exact and case-sensitive, so "usb" returns -1; a null str throws
	 * NullPointerException from compareTo.
	 */
	public static int toInt(String str) {
		if (str.compareTo("SCSI") == 0) return SCSI;
		if (str.compareTo("PCI") == 0) return PCI;
		if (str.compareTo("USB") == 0) return USB;
		if (str.compareTo("Local") == 0) return Local;
		if (str.compareTo("Serial") == 0) return Serial;
		if (str.compareTo("I2C") == 0) return I2C;
		if (str.compareTo("OneWire") == 0) return OneWire;
		if (str.compareTo("XBus") == 0) return XBus;
		if (str.compareTo("PS2") == 0) return PS2;
		return -1;
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
