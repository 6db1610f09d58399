package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type ECPointRep
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_ECPointRep implements Marshallable {

    /** M_ECPointRep constant : Uncompressed */
    public static final int Uncompressed = 1;
    /** M_ECPointRep constant : LSB */
    public static final int LSB = 2;
    /** M_ECPointRep constant : LSBHybrid */
    public static final int LSBHybrid = 3;
    /** M_ECPointRep constant : Sort */
    public static final int Sort = 4;
    /** M_ECPointRep constant : SortHybrid */
    public static final int SortHybrid = 5;
    /** M_ECPointRep constant : LIMIT */
    public static final int LIMIT = 6;
    

    /**
     * This is a C uint_32 (WORD)
     */
    int value;


    /**
     * Constructs an M_ECPointRep from the supplied value.
     * @param val see {@link #value}
     * @throws MarshallTypeError if the value is out of range.
     */
    public M_ECPointRep(long val) throws MarshallTypeError {
        // The range check comes before the int cast. Every value that passes is below 6, so the
        // cast cannot truncate.
        check(val);
        this.value = (int)val;
    }

    private static void check(long val) throws MarshallTypeError {
        // The accepted range is 0 through 5, and LIMIT itself is excluded. Zero passes even though
        // no named constant has that value, so toString(0) returns "???".
        if (val < 0 || val >= M_ECPointRep.LIMIT) {
          throw new MarshallTypeError ("M_ECPointRep must be >= 0 and < 6");
        }
    }

    /**
     * Constructs an M_ECPointRep zero-valued.
     * @see #value
     */
    public M_ECPointRep() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_ECPointRep(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long val = uctx.pullWord();
        check(val);
        // The unmarshal path applies the same check as the long constructor. The no-argument
        // constructor skips it and leaves value at 0.
        this.value = (int)val;
    }

    /**
     * Marshalls a M_ECPointRep.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // No check is made here. The value was either checked on the way in or left at its default
        // of 0.
        mctx.stuffWord((long)this.value);
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }


    /**
     * Convert a M_ECPointRep to a human readable string
     * @param val One of the constant values
     * @return  a human readable string if the value is
     * valid, or "???" if not.
     */
    public static String toString(long val) {
        // Casting to int before the switch means that a long outside the int range wraps around.
        // For example, 0x100000001L is treated as 1 and gives "Uncompressed".
        switch ((int)val) {
        case M_ECPointRep.Uncompressed:
            return "Uncompressed";
        case M_ECPointRep.LSB:
            return "LSB";
        case M_ECPointRep.LSBHybrid:
            return "LSBHybrid";
        case M_ECPointRep.Sort:
            return "Sort";
        case M_ECPointRep.SortHybrid:
            return "SortHybrid";
        default:
            return "???";
        }
    }

    /**
     * Convert to int
     * @param str string to be converted
     * @return the integer value corresponding to the constant name,
     * or -1 if the name does not correspond to any of these values.
     */
    public static int toInt(String str) {
        // Matching is exact and case-sensitive. A null string throws NullPointerException rather
        // than returning -1.
        if (str.compareTo("Uncompressed") == 0) {
            return M_ECPointRep.Uncompressed;
        }
        if (str.compareTo("LSB") == 0) {
            return M_ECPointRep.LSB;
        }
        if (str.compareTo("LSBHybrid") == 0) {
            return M_ECPointRep.LSBHybrid;
        }
        if (str.compareTo("Sort") == 0) {
            return M_ECPointRep.Sort;
        }
        if (str.compareTo("SortHybrid") == 0) {
            return M_ECPointRep.SortHybrid;
        }
        return -1;
    }

    /**
    * Compares this object with another by way of {@link MarshallContext#equals}.
    *
    * @param o another object
    * @return true if the object is equal to this object
    */
    @Override
    public boolean equals(Object o) {
        return MarshallContext.equals(this, o);
    }

    /**
    * Calculates a hash code by way of {@link MarshallContext#hashCode}.
    * @return a hash code for this object, consistent with the definition of <code>equals(Object o)</code>
    */
    @Override
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}

    /**
    * Clones this object by way of {@link MarshallContext#clone}.
    * @return a clone of this object
    */
    @Override
    public Object clone() {
        return MarshallContext.clone(this);
    }

    /**
     * A <code>null</code> object of this type cannot be marshalled.
     * @param m the marshalling context
     * @throws NullPointerException always
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
        throw new NullPointerException();
    }

    /**
     * A <code>null</code> object of this type cannot be printed.
     * @param pctx the output sink
     * @throws NullPointerException always
     */
    public static void printoutNull (PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
