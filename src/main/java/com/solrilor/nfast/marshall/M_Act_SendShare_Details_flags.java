package com.solrilor.nfast.marshall;

/**
 * Flags marshallable type: marshalled like a word.
 */
public class M_Act_SendShare_Details_flags implements Marshallable {

    /** Value representing flag {@code f_rm}.
     *  Check for its presence with {@code (flags & f_rm) != 0}.
     */
    public static final int f_rm = 0x00000001;

    /** Value representing flag {@code f_rsd}.
     *  Check for its presence with {@code (flags & f_rsd) != 0}.
     */
    public static final int f_rsd = 0x00000002;

    /** Mask of all allowed flags. */
    public static final long FLAGS =
    (f_rm | f_rsd);

    /** Flagset value with every flag set. */
    public static final long PRESENT = 3;

    /** The flag value, held as a long but strictly in the range [0, 2**32). */
    long value;

    /**
     * Only bits 1 and 2 are allowed, so valid values are 0 to 3 inclusive.
     */
    private static void check(long f) throws MarshallTypeError {
        if (f<0 || (f & ~FLAGS) != 0) {
            throw new MarshallTypeError("M_Act_SendShare_Details_flags contains unrecognized flags");
        }
    }

    /** Construct from long value.
     *  Checks that no unrecognized flag is set, & also that the value is < 2**32.
     * @throws MarshallTypeError if the value is unacceptable.
     */
    public M_Act_SendShare_Details_flags(long f) throws MarshallTypeError { check(f); value = f; }

    /** Constructs an instance with no flags set. */
    public M_Act_SendShare_Details_flags() {
    }

    /**
     * Validates the pulled word before storing it.
     */
    public M_Act_SendShare_Details_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    public void printout(PrintoutContext pctx) {
        pctx.println(toString(value));
    }

    /** Retrieves the string name corresponding to a flag integer value.
     * @param val integer value for which the name is required.
     * @return the name of a flag if it is a single value representable by a single flag.
     *         If the integer is zero or a non-power-of-two then "???" will be returned.
     *         Checking of sanity of the value is the responsibility of the caller.
     */
    public static String toString(long val) {
        // The combined value 3 is legal for check() but has no single name and prints "???".
        switch ((int)val) {
            case f_rm: return "rm";
            case f_rsd: return "rsd";
            default : return "???";
        }
    }

    /** Retrieves the value of a flag, given the flag's name.
     * @param str Name of the flag to look up.
     * @return integer equivalent of the flag, if it has one. If not, returns <code>-1</code>.
     */
    public static int toInt(String str) {
        // Exact, case-sensitive lookup; names not listed give -1.
        if (str.compareTo("rm") == 0) return M_Act_SendShare_Details_flags.f_rm;
        if (str.compareTo("rsd") == 0) return M_Act_SendShare_Details_flags.f_rsd;
        return -1;
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * There is no wire form for a null flag set, so this always throws.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
