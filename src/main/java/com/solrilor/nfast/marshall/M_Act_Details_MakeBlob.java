/*
 * Holds a flags word for a make-blob action plus four optional nested structures, each present
 * only when its flag bit (4, 8, 16 or 64) is set. Flag values 1, 2 and 32 are plain options with
 * no attached data. The unmarshalling constructor reads the flags word, then each present
 * structure in the fixed order kmhash, kthash, ktparams, blobfile. marshall writes in that same
 * order and printout lists them in it. The set_ methods attach or drop a structure while keeping
 * its bit correct.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_MakeBlob extends M_Act_Details implements
        Marshallable {

    /**
     * Accepted bits are 0 to 6 and 24 to 31. For example, 0x80 (bit 7) is rejected, while 0x7F,
     * every named flag together, passes.
     */
    public long flags;

    /**
     * Filled only when flags_kmhash is set. The same pairing holds for kthash (8), ktparams (16)
     * and blobfile (64).
     */
    public M_KMHash kmhash;

    public M_TokenHash kthash;

    public M_TokenParams ktparams;

    public M_MakeBlobFilePerms blobfile;

    // Flag values:

    public final static int flags_AllowKmOnly = 1;

    public final static int flags_AllowNonKm0 = 2;

    public final static int flags_kmhash = 4;

    public final static int flags_kthash = 8;

    public final static int flags_ktparams = 16;

    public final static int flags_AllowNullKmToken = 32;

    public final static int flags_blobfile = 64;

    // Constructor:

    public M_Act_Details_MakeBlob() {
    }

    // Unmarshalling constructor:

    public M_Act_Details_MakeBlob(UnmarshallContext __ctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {

        flags = __ctx.pullWord();
        if (!(flags >= 0 && (flags & ~0xFF00007FL) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_MakeBlob contains unrecognized flags");

        // Each optional read depends only on its own bit, so any combination is valid. For
        // example, flags 0x14 reads kmhash then ktparams and skips the other two.
        if ((flags & flags_kmhash) != 0)
            kmhash = new M_KMHash(__ctx);

        if ((flags & flags_kthash) != 0)
            kthash = new M_TokenHash(__ctx);

        if ((flags & flags_ktparams) != 0)
            ktparams = new M_TokenParams(__ctx);

        if ((flags & flags_blobfile) != 0)
            blobfile = new M_MakeBlobFilePerms(__ctx);

    }

    // Record constructor:

    public M_Act_Details_MakeBlob(long flags) {
        // Sets only the flags word. If bit 4, 8, 16 or 64 is set here without the matching setter,
        // that field stays null and marshall throws NullPointerException.
        this();
        this.flags = flags;
    }

    // Field setting and deletion methods:

    public M_Act_Details_MakeBlob set_kmhash(M_KMHash newValue) {
        // Setting null clears bit 4, and any other value sets it. The remaining bits are left
        // unchanged.
        kmhash = newValue;
        if (newValue == null)
            flags &= ~flags_kmhash;
        else
            flags |= flags_kmhash;
        return this;
    }

    public M_Act_Details_MakeBlob set_kthash(M_TokenHash newValue) {
        kthash = newValue;
        if (newValue == null)
            flags &= ~flags_kthash;
        else
            flags |= flags_kthash;
        return this;
    }

    public M_Act_Details_MakeBlob set_ktparams(M_TokenParams newValue) {
        ktparams = newValue;
        if (newValue == null)
            flags &= ~flags_ktparams;
        else
            flags |= flags_ktparams;
        return this;
    }

    public M_Act_Details_MakeBlob set_blobfile(M_MakeBlobFilePerms newValue) {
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
        // Only -1 or tag 2 is accepted.
        if (__last_tag != -1 && __last_tag != 2)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_Act_Details_MakeBlob, tag not legal value (got "
                            + __last_tag + ")");

        // Checked before writing, so a rejected flags word writes nothing to the context.
        if (!(flags >= 0 && (flags & ~0xFF00007FL) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_MakeBlob contains unrecognized flags");
        __ctx.stuffWord(flags);

        // This order must match the unmarshalling constructor. Otherwise reading the output back
        // would parse the bytes into the wrong structures.
        if ((flags & flags_kmhash) != 0)
            kmhash.marshall(__ctx);

        if ((flags & flags_kthash) != 0)
            kthash.marshall(__ctx);

        if ((flags & flags_ktparams) != 0)
            ktparams.marshall(__ctx);

        if ((flags & flags_blobfile) != 0)
            blobfile.marshall(__ctx);

    }

    // Printout method(s):

    public void printout(PrintoutContext __ctx) {

        // Named bits are printed in ascending value before the number. For example, flags 5 prints
        // ".flags= AllowKmOnly kmhash 5".
        __ctx.print(".flags= ");
        if ((flags & flags_AllowKmOnly) != 0)
            __ctx.print("AllowKmOnly ");
        if ((flags & flags_AllowNonKm0) != 0)
            __ctx.print("AllowNonKm0 ");
        if ((flags & flags_kmhash) != 0)
            __ctx.print("kmhash ");
        if ((flags & flags_kthash) != 0)
            __ctx.print("kthash ");
        if ((flags & flags_ktparams) != 0)
            __ctx.print("ktparams ");
        if ((flags & flags_AllowNullKmToken) != 0)
            __ctx.print("AllowNullKmToken ");
        if ((flags & flags_blobfile) != 0)
            __ctx.print("blobfile ");
        __ctx.print(flags);
        __ctx.println("");

        // Each present structure prints indented under its own label, in the same order it is
        // marshalled.
        if ((flags & flags_kmhash) != 0) {
            __ctx.pushIndent(".kmhash");
            kmhash.printout(__ctx);
            __ctx.popIndent();
        }

        if ((flags & flags_kthash) != 0) {
            __ctx.pushIndent(".kthash");
            kthash.printout(__ctx);
            __ctx.popIndent();
        }

        if ((flags & flags_ktparams) != 0) {
            __ctx.pushIndent(".ktparams");
            ktparams.printout(__ctx);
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
