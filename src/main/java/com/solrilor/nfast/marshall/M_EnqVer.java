package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for C type EnqVer
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_EnqVer implements Marshallable {

    /** M_EnqVer constant : Zero */
    public static final int Zero = 0;
    /** M_EnqVer constant : One */
    public static final int One = 1;
    /** M_EnqVer constant : Two */
    public static final int Two = 2;
    /** M_EnqVer constant : Three */
    public static final int Three = 3;
    /** M_EnqVer constant : Four */
    public static final int Four = 4;
    /** M_EnqVer constant : Five */
    public static final int Five = 5;
    /** M_EnqVer constant : Six */
    public static final int Six = 6;
    /** M_EnqVer constant : LIMIT */
    public static final int LIMIT = 7;
    

    /**
     * This is a C uint_32 (WORD)
     */
    int value;


    /**
     * Constructs an M_EnqVer from the supplied value.
     * @param val see {@link #value}
     * @throws MarshallTypeError if the value is out of range.
     */
    public M_EnqVer(long val) throws MarshallTypeError {
        check(val);
        this.value = (int)val;
    }

    private static void check(long val) throws MarshallTypeError {
        // The accepted range is 0 through 6, with LIMIT (7) excluded. Every value in the range has
        // a name, so toString never returns "???" for a checked value.
        if (val < 0 || val >= M_EnqVer.LIMIT) {
          throw new MarshallTypeError ("M_EnqVer must be >= 0 and < 7");
        }
    }

    /**
     * Constructs an M_EnqVer zero-valued.
     * @see #value
     */
    public M_EnqVer() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_EnqVer(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long val = uctx.pullWord();
        check(val);
        // The value is checked before the cast, so every stored value fits in an int.
        this.value = (int)val;
    }

    /**
     * Marshalls a M_EnqVer.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // The value was already checked by a constructor, or left at its default of 0, which is
        // Zero.
        mctx.stuffWord((long)this.value);
    }

    /**
     * Output pretty printable text to the supplied context
     * @param pctx the output sink
     */
    @Override
    public void printout(PrintoutContext pctx) {
        // This is the static name lookup, so the constant name is printed.
        pctx.println(toString(value));
    }


    /**
     * Convert a M_EnqVer to a human readable string
     * @param val One of the constant values
     * @return  a human readable string if the value is
     * valid, or "???" if not.
     */
    public static String toString(long val) {
        // A long outside the int range wraps on the cast. For example, 0x100000002L gives "Two".
        switch ((int)val) {
        case M_EnqVer.Zero:
            return "Zero";
        case M_EnqVer.One:
            return "One";
        case M_EnqVer.Two:
            return "Two";
        case M_EnqVer.Three:
            return "Three";
        case M_EnqVer.Four:
            return "Four";
        case M_EnqVer.Five:
            return "Five";
        case M_EnqVer.Six:
            return "Six";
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
        // The comparison is exact and case-sensitive. A null argument throws NullPointerException.
        if (str.compareTo("Zero") == 0) {
            return M_EnqVer.Zero;
        }
        if (str.compareTo("One") == 0) {
            return M_EnqVer.One;
        }
        if (str.compareTo("Two") == 0) {
            return M_EnqVer.Two;
        }
        if (str.compareTo("Three") == 0) {
            return M_EnqVer.Three;
        }
        if (str.compareTo("Four") == 0) {
            return M_EnqVer.Four;
        }
        if (str.compareTo("Five") == 0) {
            return M_EnqVer.Five;
        }
        if (str.compareTo("Six") == 0) {
            return M_EnqVer.Six;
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
