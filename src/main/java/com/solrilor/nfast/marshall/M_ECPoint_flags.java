package com.solrilor.nfast.marshall;

/**
 * Typed marshalling for the flags of C type ECPoint
 * Provides mechanisms for storing parsed C data structures in accordance with their
 * C language typedefs.
 */
public class M_ECPoint_flags implements Marshallable {

    /** M_ECPoint_flags constant : Infinity */
    public static final int f_Infinity = 1;

    /** M_ECPoint_flags constant : FLAGS */
    public static final long FLAGS = f_Infinity;
    /** M_ECPoint_flags constant : RESERVED */
    public static final long RESERVED = 0xffff0000L;
    /** M_ECPoint_flags constant : PRESENT */
    public static final long PRESENT = 0;
    /**
     * The field is a long, unlike the int used by the enum classes. It holds the 32-bit word
     * without a cast.
     */
    long value;


    /**
     * Constructs an M_ECPoint_flags from the supplied value.
     * @param val see {@link #value}
     * @throws MarshallTypeError if the value contains unrecognized flags.
     */
    public M_ECPoint_flags(long val) throws MarshallTypeError {
        check(val);
        this.value = val;
    }

    private static void check(long f) throws MarshallTypeError {
        // Only the Infinity bit is allowed here. This is stricter than M_ECPoint, which also
        // accepts the RESERVED bits. For example, 0x10001 passes in M_ECPoint but is rejected by
        // this class.
        if (f < 0 || (f & ~M_ECPoint_flags.FLAGS) != 0) {
            throw new MarshallTypeError("M_ECPoint_flags contains unrecognized flags");
        }
    }

    /**
     * Constructs an M_ECPoint_flags zero-valued.
     * @see #value
     */
    public M_ECPoint_flags() {
    }

    /**
     * Unmarshalls an object of this type from a {@link UnmarshallContext} stream.
     * @param uctx the string
     * @throws UnmarshallNoDataLeft if at the end of the data stream
     * @throws MarshallTypeError if validation of data fails
     */
    public M_ECPoint_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long val = uctx.pullWord();
        check(val);
        this.value = val;
    }

    /**
     * Marshalls a M_ECPoint_flags.
     * @param mctx the field is wrriten to here
     * @throws MarshallTypeError if validation of data fails
     */
    @Override
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        // The value is written without re-checking, so it relies on the checks in the
        // constructors. The no-argument constructor yields 0, which is always valid.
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
     * Convert a M_ECPoint_flags to a human readable string
     * @param val One of the constant values
     * @return  a human readable string if the value is
     * valid, or "???" if not.
     */
    public static String toString(long val) {
        // The switch matches only exact values. A combination of flags, or 0, returns "???".
        switch ((int)val) {
        case M_ECPoint_flags.f_Infinity:
            return "Infinity";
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
        if (str.compareTo("Infinity") == 0) {
            return M_ECPoint_flags.f_Infinity;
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
