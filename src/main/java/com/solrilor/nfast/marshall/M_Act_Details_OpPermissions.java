/*
 * Carries a single permissions bit set for key operations, with one named constant per bit from 1
 * up to 32768. The unmarshalling constructor reads and validates one word, and marshall validates
 * and writes that word back. printout spells out each set bit by name followed by the number.
 * There is no nested data, so the wire form is exactly one word, and equality, hashing and cloning
 * are delegated to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_OpPermissions extends M_Act_Details implements
        Marshallable {

    /**
     * Valid range is 0 to 65535. The int mask 0xFFFF0000 sign-extends to cover bit 16 upward, so
     * 32768 (SignModuleCert) passes and 65536 fails.
     */
    public long perms;

    // Flag values:

    public final static int perms_DuplicateHandle = 1;

    /**
     * Each constant is a distinct power of two, so permissions combine with | and are tested with
     * &. For example, Encrypt | Decrypt is 384.
     */
    public final static int perms_UseAsCertificate = 2;

    public final static int perms_ExportAsPlain = 4;

    public final static int perms_GetAppData = 8;

    public final static int perms_SetAppData = 16;

    public final static int perms_ReduceACL = 32;

    public final static int perms_ExpandACL = 64;

    public final static int perms_Encrypt = 128;

    public final static int perms_Decrypt = 256;

    public final static int perms_Verify = 512;

    public final static int perms_UseAsBlobKey = 1024;

    public final static int perms_UseAsKM = 2048;

    public final static int perms_Sign = 4096;

    public final static int perms_GetACL = 8192;

    public final static int perms_UseAsLoaderKey = 16384;

    public final static int perms_SignModuleCert = 32768;

    // Constructor:

    public M_Act_Details_OpPermissions() {
    }

    // Unmarshalling constructor:

    public M_Act_Details_OpPermissions(UnmarshallContext __ctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {

        perms = __ctx.pullWord();
        // A value outside 0 to 65535 stops construction here, so an unmarshalled instance always
        // holds a marshallable perms.
        if (!(perms >= 0 && (perms & 0xFFFF0000) == 0))
            throw new MarshallTypeError(
                    "Field perms of M_Act_Details_OpPermissions contains unrecognized flags");

    }

    // Record constructor:

    public M_Act_Details_OpPermissions(long perms) {
        // No check here; an out-of-range value is rejected only when marshall runs.
        this();
        this.perms = perms;
    }

    // Marshalling method(s):

    public void marshall(MarshallContext __ctx) throws MarshallTypeError {
        marshall(__ctx, -1);
    }

    public void marshall(MarshallContext __ctx, int __last_tag)
            throws MarshallTypeError {
        // Only -1 or tag 1 is accepted.
        if (__last_tag != -1
                && __last_tag != 1)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_Act_Details_OpPermissions, tag not legal value (got "
                            + __last_tag + ")");

        // Same limit as the read side, so any value produced by unmarshalling passes this check
        // unchanged.
        if (!(perms >= 0 && (perms & 0xFFFF0000) == 0))
            throw new MarshallTypeError(
                    "Field perms of M_Act_Details_OpPermissions contains unrecognized flags");
        __ctx.stuffWord(perms);

    }

    // Printout method(s):

    public void printout(PrintoutContext __ctx) {

        // Names are printed in ascending bit order before the number. For example, perms 384
        // prints ".perms= Encrypt Decrypt 384".
        __ctx.print(".perms= ");
        if ((perms & perms_DuplicateHandle) != 0)
            __ctx.print("DuplicateHandle ");
        if ((perms & perms_UseAsCertificate) != 0)
            __ctx.print("UseAsCertificate ");
        if ((perms & perms_ExportAsPlain) != 0)
            __ctx.print("ExportAsPlain ");
        if ((perms & perms_GetAppData) != 0)
            __ctx.print("GetAppData ");
        if ((perms & perms_SetAppData) != 0)
            __ctx.print("SetAppData ");
        if ((perms & perms_ReduceACL) != 0)
            __ctx.print("ReduceACL ");
        if ((perms & perms_ExpandACL) != 0)
            __ctx.print("ExpandACL ");
        if ((perms & perms_Encrypt) != 0)
            __ctx.print("Encrypt ");
        if ((perms & perms_Decrypt) != 0)
            __ctx.print("Decrypt ");
        if ((perms & perms_Verify) != 0)
            __ctx.print("Verify ");
        if ((perms & perms_UseAsBlobKey) != 0)
            __ctx.print("UseAsBlobKey ");
        if ((perms & perms_UseAsKM) != 0)
            __ctx.print("UseAsKM ");
        if ((perms & perms_Sign) != 0)
            __ctx.print("Sign ");
        if ((perms & perms_GetACL) != 0)
            __ctx.print("GetACL ");
        if ((perms & perms_UseAsLoaderKey) != 0)
            __ctx.print("UseAsLoaderKey ");
        if ((perms & perms_SignModuleCert) != 0)
            __ctx.print("SignModuleCert ");
        __ctx.print(perms);
        __ctx.println("");

    }

    // Equality and hashing:

    public boolean equals(Object another) {
        // Equality and hashCode both defer to MarshallContext, so they stay consistent with each
        // other.
        return MarshallContext.equals(this, another);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    // Duplication and assignment:

    public Object clone() {
        return MarshallContext.clone(this);
    }

    // Methods to marshall null pointers in nested structures

    static public void marshallNull(MarshallContext __m)
            throws MarshallTypeError {
        // Throws unconditionally, so a null reference to this type can be neither marshalled nor
        // printed.
        throw new NullPointerException();
    }

    static public void printoutNull(PrintoutContext __m) {
        throw new NullPointerException();
    }

}
