/*
 * Wraps a word of DSA private-key generation flags and keeps it within the bits of FLAGS. The long
 * constructor and the unmarshalling constructor both run check before storing, and marshall writes
 * the stored word back unchanged with stuffWord. toString and toInt translate between single flag
 * values and their names.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_DSAPrivate_GenParams_flags implements Marshallable {
    long value;

    private static void check(long x) throws MarshallTypeError {
	// Rejects negative words and any bit outside FLAGS; for example 0x9 & ~0x7 is 0x8, so it
	// throws, while 0x6 passes.
	if (x < 0 || ((x & ~FLAGS) != 0))
	    throw new MarshallTypeError("M_KeyType_DSAPrivate_GenParams_flags contains unrecognized flags");
    }
    public M_KeyType_DSAPrivate_GenParams_flags(long x) throws MarshallTypeError {
	check(x);
	value = x;
    }
    /**
     * Leaves value at 0, which check would also accept.
     */
    public M_KeyType_DSAPrivate_GenParams_flags() {
	/* no defaults */
    }

    public M_KeyType_DSAPrivate_GenParams_flags(UnmarshallContext uc) throws UnmarshallNoDataLeft, MarshallTypeError {
	long x = uc.pullWord();
	check(x);
	value = x;
    }

    public void marshall(MarshallContext mc) throws MarshallTypeError {
	mc.stuffWord(value);
    }

    public void printout(PrintoutContext pc) {
	pc.println(toString(value));
    }

    public static final long PRESENT = 0x5;
    public static final long FLAGS = 0x7;

    public static final int f_dlg = 0x1;
    public static final int f_Strict = 0x2;
    public static final int f_qhash = 0x4;

    public static void marshallNull(MarshallContext mc) throws MarshallTypeError {
	throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pc) {
	throw new NullPointerException();
    }

    /**
     * Matches only one flag at a time, so a combined word such as 0x3, or an empty 0, returns
     * "???".
     */
    public static String toString(long f) {
	switch (((int) f)) {
	case f_dlg: return "dlg";
	case f_Strict: return "Strict";
	case f_qhash: return "qhash";
	default: return "???";
	}    
    }

    /**
     * Names must match exactly, including case, and anything else gives -1.
     */
    public static int toInt(String s) {
	if (s.compareTo("dlg") == 0) return f_dlg;
	if (s.compareTo("Strict") == 0) return f_Strict;
	if (s.compareTo("qhash") == 0) return f_qhash;
	return -1;
    }

    public boolean equals(Object obj) {
	return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
	return MarshallContext.hashCode(this);
    }

    public Object clone() {
	return MarshallContext.clone(this);
    }

}
