/*
 * Wraps a single slot-state code as an int and moves it to and from the wire as one word. The
 * named constants are the known codes. toString and toInt translate between codes and their names
 * for printout and parsing. Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.km.marshall;

import com.solrilor.nfast.marshall.MarshallContext;
import com.solrilor.nfast.marshall.MarshallTypeError;
import com.solrilor.nfast.marshall.Marshallable;
import com.solrilor.nfast.marshall.PrintoutContext;
import com.solrilor.nfast.marshall.UnmarshallContext;
import com.solrilor.nfast.marshall.UnmarshallNoDataLeft;

public class NFKM_SlotState implements Marshallable {
    public static final int UnusedTableEntry = 1;
    public static final int Empty = 2;
    public static final int Blank = 3;
    public static final int Admin = 4;
    public static final int Operator = 5;
    public static final int Unidentified = 6;
    public static final int Error = 7;
    public static final int Partial = 8;
    public static final int Unformatted = 9;
    public static final int LIMIT = 10; /* One more than the highest used */
    /**
     * Holds the code. The no-argument constructor leaves it at 0, which none of the named
     * constants use.
     */
    int value;
    private static void check(long e) throws MarshallTypeError {}
    /**
     * The long is narrowed to int, so only its low 32 bits are kept.
     */
    public NFKM_SlotState(long e) throws MarshallTypeError {check(e); value = (int)e;}
    public NFKM_SlotState() {}
    public NFKM_SlotState(UnmarshallContext uctx)
	throws UnmarshallNoDataLeft, MarshallTypeError
    {long w=uctx.pullWord(); check(w); value = (int)w;}
    public void marshall(MarshallContext mctx)
	throws MarshallTypeError
    { mctx.stuffWord((long)value); }
    
    public void printout(PrintoutContext pctx) {
	// Prints the name rather than the number, so a code with no name shows only as "???".
	pctx.println(toString(value));
    }
    
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
    

    public static String toString(long val)
    {
	// The cast drops the high bits before matching. Any code without a case, such as 0 or LIMIT,
	// falls through to "???".
	switch((int)val) {
	case UnusedTableEntry: { return("UnusedTableEntry"); }
	case Empty: { return("Empty"); }
	case Blank: { return("Blank"); }
	case Admin: { return("Admin"); }
	case Operator: { return("Operator"); }
	case Unidentified: { return("Unidentified"); }
	case Error: { return("Error"); }
	case Partial: { return("Partial"); }
	case Unformatted: { return("Unformatted"); }
	} return("???");
}

    /**
     * Matches each name exactly and case-sensitively. An unknown name returns -1, and a null str
     * throws NullPointerException from compareTo.
     */
    public static int toInt(String str)
    {
	if (0==str.compareTo("UnusedTableEntry")) { return(UnusedTableEntry); }
	if (0==str.compareTo("Empty")) { return(Empty); }
	if (0==str.compareTo("Blank")) { return(Blank); }
	if (0==str.compareTo("Admin")) { return(Admin); }
	if (0==str.compareTo("Operator")) { return(Operator); }
	if (0==str.compareTo("Unidentified")) { return(Unidentified); }
	if (0==str.compareTo("Error")) { return(Error); }
	if (0==str.compareTo("Partial")) { return(Partial); }
	if (0==str.compareTo("Unformatted")) { return(Unformatted); }
	return(-1);
}

    public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

}
