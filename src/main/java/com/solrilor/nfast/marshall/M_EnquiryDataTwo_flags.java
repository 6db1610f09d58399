/*
 * Holds a 64-bit flag word that may have only its lowest bit set. The value is checked when it is
 * built from a number or read from an unmarshall stream, and it is written back as one word. The
 * single named flag converts to and from text, and equality, hashing and cloning are passed to
 * MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataTwo_flags implements Marshallable {
    private static final void check(long val) throws MarshallTypeError {
	// Rejects negative values and any bit above bit 0. For example, 0 and 1 pass, while 2 or 3
	// throw.
	if(!(val>=0 && (val& ~1)==0)) throw new MarshallTypeError("M_EnquiryDataTwo_flags contains unrecognized flags");
    }

    long value;
    public static final int f_Fragmentation = 1;
    public static final long FLAGS = 1;
    public static final long PRESENT = 0;

    public void marshall(MarshallContext c) throws MarshallTypeError {
	c.stuffWord(value);
    }

    public void printout(PrintoutContext c) {
	c.println(toString(value));
    }
    public static String toString(long val) {
	// Only a value of exactly 1 has a name, so 0 gives "???".
	switch((int)val) {
	case f_Fragmentation: return "Fragmentation";
	default: return "???";
	}
    }

    public static int toInt(String s) {
	if (s.compareTo("Fragmentation")==0) return f_Fragmentation;
	// The match is case-sensitive, and -1 marks an unknown name.
	return -1;
    }


    public boolean equals(Object o) { return MarshallContext.equals(this,o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }
    public static void marshallNull(MarshallContext c) throws MarshallTypeError {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext c) {
	throw new NullPointerException();
    }

    public M_EnquiryDataTwo_flags(long val) throws MarshallTypeError { check(val); value=val; }

    /**
     * Leaves the value at 0, which is still a valid flag word.
     */
    public M_EnquiryDataTwo_flags() {}
    public M_EnquiryDataTwo_flags(UnmarshallContext c) throws UnmarshallNoDataLeft, MarshallTypeError {
	long val=c.pullWord();
	// The check runs before the assignment, so a rejected word is never stored.
	check(val);
	value=val;
    }

}
