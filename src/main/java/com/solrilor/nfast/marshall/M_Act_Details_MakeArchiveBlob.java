/*
 * Carries the detail for an archive-blob action: a flags word, a mechanism number, and two
 * optional substructures whose presence is signalled by flag bits 0 and 1. Reading pulls flags,
 * then mech, then kahash and blobfile only when their bits are set. marshall writes in that same
 * order, so the two must stay aligned for values to round-trip. The set_ methods keep each
 * optional field in step with its flag bit, and printout nests the present substructures under
 * indented labels.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_MakeArchiveBlob extends M_Act_Details implements
        Marshallable {

    /**
     * Bits 0, 1 and 16 to 31 are accepted. Bits 2 to 15, negatives, and values at or above 2^32
     * are rejected. Bits 0 and 1 also decide which optional fields follow on the wire.
     */
    public long flags;

    /**
     * Must lie in 0 to 232 on both the read and write paths. For example, 233 is refused.
     */
    public long mech;

    /**
     * Filled only when flags_kahash is set. The record constructor leaves it null.
     */
    public M_KeyHash kahash;

    public M_MakeBlobFilePerms blobfile;

    // Flag values:

    public final static int flags_kahash = 1;

    public final static int flags_blobfile = 2;

    // Constructor:

    public M_Act_Details_MakeArchiveBlob() {
    }

    // Unmarshalling constructor:

    public M_Act_Details_MakeArchiveBlob(UnmarshallContext __ctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {

        flags = __ctx.pullWord();
        if (!(flags >= 0 && (flags & ~0xFFFF0003L) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_MakeArchiveBlob contains unrecognized flags");

        mech = __ctx.pullWord();
        if (!(mech >= 0 && mech < 233))
            throw new MarshallTypeError(
                    "Field mech of M_Act_Details_MakeArchiveBlob must be >= 0 and < 233");

        // The flags word read just above decides whether a nested structure is consumed. kahash is
        // read before blobfile to match the marshall order.
        if ((flags & flags_kahash) != 0)
            kahash = new M_KeyHash(__ctx);

        if ((flags & flags_blobfile) != 0)
            blobfile = new M_MakeBlobFilePerms(__ctx);

    }

    // Record constructor:

    public M_Act_Details_MakeArchiveBlob(long flags, long mech) {
        // Takes flags as given. If bit 0 or 1 is set, the matching field must also be assigned
        // through its setter, or marshall and printout will call a method on null.
        this();
        this.flags = flags;
        this.mech = mech;
    }

    // Field setting and deletion methods:

    public M_Act_Details_MakeArchiveBlob set_kahash(M_KeyHash newValue) {
        // Passing null clears flags_kahash so marshall and printout skip the field. Any other
        // value sets the bit, so flags 0 becomes 1.
        kahash = newValue;
        if (newValue == null)
            flags &= ~flags_kahash;
        else
            flags |= flags_kahash;
        return this;
    }

    public M_Act_Details_MakeArchiveBlob set_blobfile(
            M_MakeBlobFilePerms newValue) {
        blobfile = newValue;
        if (newValue == null)
            flags &= ~flags_blobfile;
        else
            flags |= flags_blobfile;
        return this;
    }

    // Marshalling method(s):

    public void marshall(MarshallContext __ctx) throws MarshallTypeError {
        marshall(__ctx, -1);
    }

    public void marshall(MarshallContext __ctx, int __last_tag)
            throws MarshallTypeError {
        // Only -1 or tag 3 is accepted.
        if (__last_tag != -1 && __last_tag != 3)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_Act_Details_MakeArchiveBlob, tag not legal value (got "
                            + __last_tag + ")");

        if (!(flags >= 0 && (flags & ~0xFFFF0003L) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_MakeArchiveBlob contains unrecognized flags");
        __ctx.stuffWord(flags);

        if (!(mech >= 0 && mech < 233))
            throw new MarshallTypeError(
                    "Field mech of M_Act_Details_MakeArchiveBlob must be >= 0 and < 233");
        __ctx.stuffWord(mech);

        // Presence is decided by the flag bit, not by the field. A set bit with a null field
        // throws NullPointerException here.
        if ((flags & flags_kahash) != 0)
            kahash.marshall(__ctx);

        if ((flags & flags_blobfile) != 0)
            blobfile.marshall(__ctx);

    }

    // Printout method(s):

    public void printout(PrintoutContext __ctx) {

        __ctx.print(".flags= ");
        if ((flags & flags_kahash) != 0)
            __ctx.print("kahash ");
        if ((flags & flags_blobfile) != 0)
            __ctx.print("blobfile ");
        __ctx.print(flags);
        __ctx.println("");

        // Shows the mechanism as the M_Mech.toString name followed by the raw number.
        __ctx.println(".mech= " + M_Mech.toString(mech) + " " + mech);

        // The pushIndent/popIndent pair labels the nested lines with .kahash and must stay
        // balanced, so the indent does not leak into later output.
        if ((flags & flags_kahash) != 0) {
            __ctx.pushIndent(".kahash");
            kahash.printout(__ctx);
            __ctx.popIndent();
        }

        if ((flags & flags_blobfile) != 0) {
            __ctx.pushIndent(".blobfile");
            blobfile.printout(__ctx);
            __ctx.popIndent();
        }

    }

    // Equality and hashing:

    public boolean equals(Object another) {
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
