package com.solrilor.nfast.marshall;

/**
 * Flags marshallable type: marshalled like a word.
 */
public class M_Act_SendKey_Details_flags implements Marshallable {

    /** Value representing flag {@code f_rm}.
     *  Check for its presence with {@code (flags & f_rm) != 0}.
     */
    public static final int f_rm = 0x00000001;

    /** Mask of all allowed flags. */
    public static final long FLAGS =
    (f_rm);

    /** Flagset value with every flag set. */
    public static final long PRESENT = 1;

    /** The flag value, held as a long but strictly in the range [0, 2**32). */
    long value;

    /**
     * The only allowed bit is f_rm, so any value other than 0 or 1 fails, negatives included.
     */
    private static void check(long f) throws MarshallTypeError {
        if (f<0 || (f & ~FLAGS) != 0) {
            throw new MarshallTypeError("M_Act_SendKey_Details_flags contains unrecognized flags");
        }
    }

    /** Construct from long value.
     *  Checks that no unrecognized flag is set, & also that the value is < 2**32.
     * @throws MarshallTypeError if the value is unacceptable.
     */
    public M_Act_SendKey_Details_flags(long f) throws MarshallTypeError { check(f); value = f; }

    /** Constructs an instance with no flags set. */
    public M_Act_SendKey_Details_flags() {
    }

    /**
     * Pulls a single word and validates it before it reaches the field.
     */
    public M_Act_SendKey_Details_flags(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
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
        // Since only f_rm exists, 1 maps to "rm" and every other value, 0 included, gives "???".
        switch ((int)val) {
            case f_rm: return "rm";
            default : return "???";
        }
    }

    /** Retrieves the value of a flag, given the flag's name.
     * @param str Name of the flag to look up.
     * @return integer equivalent of the flag, if it has one. If not, returns <code>-1</code>.
     */
    public static int toInt(String str) {
        // Exact, case-sensitive match; a null argument throws.
        if (str.compareTo("rm") == 0) return M_Act_SendKey_Details_flags.f_rm;
        return -1;
    }

    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * Null flag sets cannot be marshalled; the call always throws.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
