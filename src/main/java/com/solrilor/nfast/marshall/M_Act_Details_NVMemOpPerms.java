/*
 * Describes NVMem operation permissions as one perms bit set with three optional attached values.
 * subrange, exactrange and incdeclimit are present when bits 128, 256 and 512 are set. The other
 * named bits are pure permissions with no extra data. Unmarshalling reads perms and then the
 * present attachments in that order, and marshall writes them identically. printout names every
 * set bit before printing the present attachments indented, and the set_ methods keep each
 * attachment consistent with its bit.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_NVMemOpPerms extends M_Act_Details implements
        Marshallable {

    /**
     * Valid values are 0 to 8191. The int mask 0xFFFFE000 sign-extends to a long covering bit 13
     * upward, so 4096 (Resize) passes and 8192 fails.
     */
    public long perms;

    /**
     * subrange and exactrange share the M_NVMemRange type but are read, written and flagged
     * separately, by bits 128 and 256.
     */
    public M_NVMemRange subrange;

    public M_NVMemRange exactrange;

    /**
     * Filled only when perms_incdeclimit is set. The record constructor leaves it null.
     */
    public M_Word incdeclimit;

    // Flag values:

    public final static int perms_Read = 1;

    public final static int perms_Write = 2;

    public final static int perms_Incr = 4;

    public final static int perms_Decr = 8;

    public final static int perms_BitSet = 16;

    public final static int perms_BitClear = 32;

    public final static int perms_Free = 64;

    public final static int perms_subrange = 128;

    public final static int perms_exactrange = 256;

    public final static int perms_incdeclimit = 512;

    public final static int perms_GetACL = 1024;

    public final static int perms_LoadBlob = 2048;

    public final static int perms_Resize = 4096;

    // Constructor:

    public M_Act_Details_NVMemOpPerms() {
    }

    // Unmarshalling constructor:

    public M_Act_Details_NVMemOpPerms(UnmarshallContext __ctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {

        perms = __ctx.pullWord();
        if (!(perms >= 0 && (perms & 0xFFFFE000) == 0))
            throw new MarshallTypeError(
                    "Field perms of M_Act_Details_NVMemOpPerms contains unrecognized flags");

        // Attachments are read in ascending bit order. For example, perms 0x281 (Read, subrange,
        // incdeclimit) reads a range, then a word, and skips exactrange.
        if ((perms & perms_subrange) != 0)
            subrange = new M_NVMemRange(__ctx);

        if ((perms & perms_exactrange) != 0)
            exactrange = new M_NVMemRange(__ctx);

        if ((perms & perms_incdeclimit) != 0)
            incdeclimit = new M_Word(__ctx);

    }

    // Record constructor:

    public M_Act_Details_NVMemOpPerms(long perms) {
        // Assigns perms only. If bit 128, 256 or 512 is set here, the matching setter is also
        // needed, or marshall and printout call methods on a null field.
        this();
        this.perms = perms;
    }

    // Field setting and deletion methods:

    public M_Act_Details_NVMemOpPerms set_subrange(M_NVMemRange newValue) {
        // null clears bit 128 and any other value sets it. For example, perms 1 becomes 129, and
        // the other bits are untouched.
        subrange = newValue;
        if (newValue == null)
            perms &= ~perms_subrange;
        else
            perms |= perms_subrange;
        return this;
    }

    public M_Act_Details_NVMemOpPerms set_exactrange(M_NVMemRange newValue) {
        exactrange = newValue;
        if (newValue == null)
            perms &= ~perms_exactrange;
        else
            perms |= perms_exactrange;
        return this;
    }

    public M_Act_Details_NVMemOpPerms set_incdeclimit(M_Word newValue) {
        incdeclimit = newValue;
        if (newValue == null)
            perms &= ~perms_incdeclimit;
        else
            perms |= perms_incdeclimit;
        return this;
    }

    // Marshalling method(s):

    public void marshall(MarshallContext __ctx) throws MarshallTypeError {
        marshall(__ctx, -1);
    }

    public void marshall(MarshallContext __ctx, int __last_tag)
            throws MarshallTypeError {
        // Only -1 or tag 6 is accepted.
        if (__last_tag != -1
                && __last_tag != 6)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_Act_Details_NVMemOpPerms, tag not legal value (got "
                            + __last_tag + ")");

        // Validated against the same 0 to 8191 limit as the read side, before the word is written.
        if (!(perms >= 0 && (perms & 0xFFFFE000) == 0))
            throw new MarshallTypeError(
                    "Field perms of M_Act_Details_NVMemOpPerms contains unrecognized flags");
        __ctx.stuffWord(perms);

        // Write order must match the read order in the unmarshalling constructor, or the two
        // ranges and the word would be swapped on the way back.
        if ((perms & perms_subrange) != 0)
            subrange.marshall(__ctx);

        if ((perms & perms_exactrange) != 0)
            exactrange.marshall(__ctx);

        if ((perms & perms_incdeclimit) != 0)
            incdeclimit.marshall(__ctx);

    }

    // Printout method(s):

    public void printout(PrintoutContext __ctx) {

        // Set bits are named in ascending value and then the number. For example, perms 3 prints
        // ".perms= Read Write 3".
        __ctx.print(".perms= ");
        if ((perms & perms_Read) != 0)
            __ctx.print("Read ");
        if ((perms & perms_Write) != 0)
            __ctx.print("Write ");
        if ((perms & perms_Incr) != 0)
            __ctx.print("Incr ");
        if ((perms & perms_Decr) != 0)
            __ctx.print("Decr ");
        if ((perms & perms_BitSet) != 0)
            __ctx.print("BitSet ");
        if ((perms & perms_BitClear) != 0)
            __ctx.print("BitClear ");
        if ((perms & perms_Free) != 0)
            __ctx.print("Free ");
        if ((perms & perms_subrange) != 0)
            __ctx.print("subrange ");
        if ((perms & perms_exactrange) != 0)
            __ctx.print("exactrange ");
        if ((perms & perms_incdeclimit) != 0)
            __ctx.print("incdeclimit ");
        if ((perms & perms_GetACL) != 0)
            __ctx.print("GetACL ");
        if ((perms & perms_LoadBlob) != 0)
            __ctx.print("LoadBlob ");
        if ((perms & perms_Resize) != 0)
            __ctx.print("Resize ");
        __ctx.print(perms);
        __ctx.println("");

        // Each present attachment prints inside a balanced pushIndent/popIndent pair under its own
        // label.
        if ((perms & perms_subrange) != 0) {
            __ctx.pushIndent(".subrange");
            subrange.printout(__ctx);
            __ctx.popIndent();
        }

        if ((perms & perms_exactrange) != 0) {
            __ctx.pushIndent(".exactrange");
            exactrange.printout(__ctx);
            __ctx.popIndent();
        }

        if ((perms & perms_incdeclimit) != 0) {
            __ctx.pushIndent(".incdeclimit=");
            incdeclimit.printout(__ctx);
            __ctx.popIndent();
        }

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
