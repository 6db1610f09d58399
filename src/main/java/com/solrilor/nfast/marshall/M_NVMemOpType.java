/*
 * Represents one non-volatile memory operation code as a single marshalled word, validated to the
 * range 0 to 13 on construction and on unmarshalling. The static toString and toInt translate
 * between the named codes 1 to 13 and their names, and printout applies toString to the stored
 * value. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_NVMemOpType implements Marshallable {
    public static final int Read 	= 1;
    public static final int Write 	= 2;
    public static final int Incr 	= 3;
    public static final int Decr 	= 4;
    public static final int BitSet 	= 5;
    public static final int BitClear 	= 6;
    public static final int Free 	= 7;
    public static final int IncrRead 	= 8;
    public static final int DecrRead 	= 9;
    public static final int BitSetRead 	= 10;
    public static final int BitClearRead 	= 11;
    public static final int GetACL 	= 12;
    public static final int Resize 	= 13;
    /**
     * One past the last named code, and the exclusive upper bound used by check.
     */
    public static final int LIMIT 	= 14;

    /**
     * Stays 0 after the no-argument constructor; 0 passes check but matches no named code.
     */
    int value;
    private static void check(long e) throws MarshallTypeError {
	// Example: 13 (Resize) is accepted, while 14 and -1 throw MarshallTypeError; the range test
	// makes the later (int) cast lossless.
	if (e<0 || e>=LIMIT)
	    throw new MarshallTypeError("M_NVMemOpType must be >= 0 and < 14");
    }
    public M_NVMemOpType(long e) throws MarshallTypeError {
	check(e);
	value=(int)e;
    }
    public M_NVMemOpType() {
    }

    public M_NVMemOpType(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
	long e=uctx.pullWord();
	check(e);
	value=(int)e;
    }
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	mctx.stuffWord(value);
    }
    public void printout(PrintoutContext pctx) {
	pctx.println(toString(value));
    }
    public static String toString(long val) {
	// Any value without a named case, such as 0, prints as ???.
	switch((int)val) {
	case Read:    return "Read";
	case Write:    return "Write";
	case Incr:    return "Incr";
	case Decr:    return "Decr";
	case BitSet:    return "BitSet";
	case BitClear:    return "BitClear";
	case Free:    return "Free";
	case IncrRead:    return "IncrRead";
	case DecrRead:    return "DecrRead";
	case BitSetRead:    return "BitSetRead";
	case BitClearRead:    return "BitClearRead";
	case GetACL:    return "GetACL";
	case Resize:    return "Resize";
	default:
	    return "???";
	}
    }
    public static int toInt(String str) {
	// Names are compared exactly; an unlisted name yields -1, which check rejects if it is passed
	// to the long constructor.
	if (0==str.compareTo("Read")) return Read;
	else if (0==str.compareTo("Write")) return Write;
	else if (0==str.compareTo("Incr")) return Incr;
	else if (0==str.compareTo("Decr")) return Decr;
	else if (0==str.compareTo("BitSet")) return BitSet;
	else if (0==str.compareTo("BitClear")) return BitClear;
	else if (0==str.compareTo("Free")) return Free;
	else if (0==str.compareTo("IncrRead")) return IncrRead;
	else if (0==str.compareTo("DecrRead")) return DecrRead;
	else if (0==str.compareTo("BitSetRead")) return BitSetRead;
	else if (0==str.compareTo("BitClearRead")) return BitClearRead;
	else if (0==str.compareTo("GetACL")) return GetACL;
	else if (0==str.compareTo("Resize")) return Resize;
	else return -1;
    }
    public boolean equals(Object obj) {
	return MarshallContext.equals(this,obj);
    }
    public int hashCode() {
	return MarshallContext.hashCode(this);
    }
    public Object clone() {
	return MarshallContext.clone(this);
    }
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
