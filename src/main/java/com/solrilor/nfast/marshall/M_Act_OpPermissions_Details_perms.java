package com.solrilor.nfast.marshall;

/**
 * Flags marshallable type: marshalled like a word.
 */
public class M_Act_OpPermissions_Details_perms implements Marshallable {

    /** Value representing flag {@code f_DuplicateHandle}.
     *  Check for its presence with {@code (flags & f_DuplicateHandle) != 0}.
     */
    public static final int f_DuplicateHandle = 0x00000001;

    /** Value representing flag {@code f_UseAsCertificate}.
     *  Check for its presence with {@code (flags & f_UseAsCertificate) != 0}.
     */
    public static final int f_UseAsCertificate = 0x00000002;

    /** Value representing flag {@code f_ExportAsPlain}.
     *  Check for its presence with {@code (flags & f_ExportAsPlain) != 0}.
     */
    public static final int f_ExportAsPlain = 0x00000008 >> 1;

    /** Value representing flag {@code f_GetAppData}.
     *  Check for its presence with {@code (flags & f_GetAppData) != 0}.
     */
    public static final int f_GetAppData = 0x00000010 >> 1;

    /** Value representing flag {@code f_SetAppData}.
     *  Check for its presence with {@code (flags & f_SetAppData) != 0}.
     */
    public static final int f_SetAppData = 0x00000020 >> 1;

    /** Value representing flag {@code f_ReduceACL}.
     *  Check for its presence with {@code (flags & f_ReduceACL) != 0}.
     */
    public static final int f_ReduceACL = 0x00000040 >> 1;

    /** Value representing flag {@code f_ExpandACL}.
     *  Check for its presence with {@code (flags & f_ExpandACL) != 0}.
     */
    public static final int f_ExpandACL = 0x00000080 >> 1;

    /** Value representing flag {@code f_Encrypt}.
     *  Check for its presence with {@code (flags & f_Encrypt) != 0}.
     */
    public static final int f_Encrypt = 0x00000100 >> 1;

    /** Value representing flag {@code f_Decrypt}.
     *  Check for its presence with {@code (flags & f_Decrypt) != 0}.
     */
    public static final int f_Decrypt = 0x00000200 >> 1;

    /** Value representing flag {@code f_Verify}.
     *  Check for its presence with {@code (flags & f_Verify) != 0}.
     */
    public static final int f_Verify = 0x00000400 >> 1;

    /** Value representing flag {@code f_UseAsBlobKey}.
     *  Check for its presence with {@code (flags & f_UseAsBlobKey) != 0}.
     */
    public static final int f_UseAsBlobKey = 0x00000800 >> 1;

    /** Value representing flag {@code f_UseAsKM}.
     *  Check for its presence with {@code (flags & f_UseAsKM) != 0}.
     */
    public static final int f_UseAsKM = 0x00001000 >> 1;

    /** Value representing flag {@code f_Sign}.
     *  Check for its presence with {@code (flags & f_Sign) != 0}.
     */
    public static final int f_Sign = 0x00002000 >> 1;

    /** Value representing flag {@code f_GetACL}.
     *  Check for its presence with {@code (flags & f_GetACL) != 0}.
     */
    public static final int f_GetACL = 0x00004000 >> 1;

    /** Value representing flag {@code f_UseAsLoaderKey}.
     *  Check for its presence with {@code (flags & f_UseAsLoaderKey) != 0}.
     */
    public static final int f_UseAsLoaderKey = 0x00008000 >> 1;

    /** Value representing flag {@code f_SignModuleCert}.
     *  Check for its presence with {@code (flags & f_SignModuleCert) != 0}.
     */
    public static final int f_SignModuleCert = 0x00010000 >> 1;

    /** Mask of all allowed flags. */
    public static final long FLAGS =
    (f_DuplicateHandle | f_UseAsCertificate | f_ExportAsPlain | f_GetAppData | f_SetAppData | f_ReduceACL | f_ExpandACL | f_Encrypt | f_Decrypt | f_Verify | f_UseAsBlobKey | f_UseAsKM | f_Sign | f_GetACL | f_UseAsLoaderKey | f_SignModuleCert);

    /** Flagset value corresponding to "no flags set". */
    public static final long PRESENT = 0;

    /** The flag value, held as a long but strictly in the range [0, 2**32). */
    long value;

    /**
     * Rejects negatives and any bit outside FLAGS; the f<0 test catches values that would
     * otherwise pass after a narrowing cast. An empty set (0) is accepted.
     */
    private static void check(long f) throws MarshallTypeError {
        if (f<0 || (f & ~FLAGS) != 0) {
            throw new MarshallTypeError("M_Act_OpPermissions_Details_perms contains unrecognized flags");
        }
    }

    /** Construct from long value.
     *  Checks that no unrecognized flag is set, & also that the value is < 2**32.
     * @throws MarshallTypeError if the value is unacceptable.
     */
    public M_Act_OpPermissions_Details_perms(long f) throws MarshallTypeError { check(f); value = f; }

    /** Constructs an instance with no flags set. */
    public M_Act_OpPermissions_Details_perms() {
    }

    /**
     * Reads one word from the stream and validates it before storing, so an instance built from
     * the wire never holds an unrecognized bit.
     */
    public M_Act_OpPermissions_Details_perms(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        long f = uctx.pullWord();
        check(f);
        value = f;
    }

    /**
     * Writes the value as a single word with no further check; only the constructors validate it.
     */
    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        mctx.stuffWord(value);
    }

    /**
     * Prints the name from the static per-flag lookup below.
     */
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
        // The cast drops the upper 32 bits, which check() already requires to be zero. Only a
        // value matching exactly one constant gets a name; a combination such as 3
        // (DuplicateHandle|UseAsCertificate) falls through to "???".
        switch ((int)val) {
            case f_DuplicateHandle: return "DuplicateHandle";
            case f_UseAsCertificate: return "UseAsCertificate";
            case f_ExportAsPlain: return "ExportAsPlain";
            case f_GetAppData: return "GetAppData";
            case f_SetAppData: return "SetAppData";
            case f_ReduceACL: return "ReduceACL";
            case f_ExpandACL: return "ExpandACL";
            case f_Encrypt: return "Encrypt";
            case f_Decrypt: return "Decrypt";
            case f_Verify: return "Verify";
            case f_UseAsBlobKey: return "UseAsBlobKey";
            case f_UseAsKM: return "UseAsKM";
            case f_Sign: return "Sign";
            case f_GetACL: return "GetACL";
            case f_UseAsLoaderKey: return "UseAsLoaderKey";
            case f_SignModuleCert: return "SignModuleCert";
            default : return "???";
        }
    }

    /** Retrieves the value of a flag, given the flag's name.
     * @param str Name of the flag to look up.
     * @return integer equivalent of the flag, if it has one. If not, returns <code>-1</code>.
     */
    public static int toInt(String str) {
        // Matches names exactly and case-sensitively through compareTo; a null str throws
        // NullPointerException. The -1 result can never clash with a flag, since every flag is
        // positive.
        if (str.compareTo("DuplicateHandle") == 0) return M_Act_OpPermissions_Details_perms.f_DuplicateHandle;
        if (str.compareTo("UseAsCertificate") == 0) return M_Act_OpPermissions_Details_perms.f_UseAsCertificate;
        if (str.compareTo("ExportAsPlain") == 0) return M_Act_OpPermissions_Details_perms.f_ExportAsPlain;
        if (str.compareTo("GetAppData") == 0) return M_Act_OpPermissions_Details_perms.f_GetAppData;
        if (str.compareTo("SetAppData") == 0) return M_Act_OpPermissions_Details_perms.f_SetAppData;
        if (str.compareTo("ReduceACL") == 0) return M_Act_OpPermissions_Details_perms.f_ReduceACL;
        if (str.compareTo("ExpandACL") == 0) return M_Act_OpPermissions_Details_perms.f_ExpandACL;
        if (str.compareTo("Encrypt") == 0) return M_Act_OpPermissions_Details_perms.f_Encrypt;
        if (str.compareTo("Decrypt") == 0) return M_Act_OpPermissions_Details_perms.f_Decrypt;
        if (str.compareTo("Verify") == 0) return M_Act_OpPermissions_Details_perms.f_Verify;
        if (str.compareTo("UseAsBlobKey") == 0) return M_Act_OpPermissions_Details_perms.f_UseAsBlobKey;
        if (str.compareTo("UseAsKM") == 0) return M_Act_OpPermissions_Details_perms.f_UseAsKM;
        if (str.compareTo("Sign") == 0) return M_Act_OpPermissions_Details_perms.f_Sign;
        if (str.compareTo("GetACL") == 0) return M_Act_OpPermissions_Details_perms.f_GetACL;
        if (str.compareTo("UseAsLoaderKey") == 0) return M_Act_OpPermissions_Details_perms.f_UseAsLoaderKey;
        if (str.compareTo("SignModuleCert") == 0) return M_Act_OpPermissions_Details_perms.f_SignModuleCert;
        return -1;
    }

    /**
     * Equality, hashing and copying are all delegated to the shared marshalling helpers, not to
     * comparison of the value field.
     */
    public boolean equals(Object o) { return MarshallContext.equals(this, o); }
    public int hashCode() { return MarshallContext.hashCode(this); }
    public Object clone() { return MarshallContext.clone(this); }

    /**
     * A flag set has no null encoding, so asking to marshall a missing one always throws.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }
    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
