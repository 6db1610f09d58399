/*
 * Holds the three word fields of a file-copy action detail and moves them between a wire context
 * and Java fields. The unmarshalling constructor reads flags, to and from in that order with
 * pullWord. marshall writes them back in the same order with stuffWord. Both paths apply the same
 * bit-mask checks, so a value refused on read is also refused on write. printout renders each word
 * as the names of its known bits followed by the raw number, and equality, hashing and cloning are
 * handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Act_Details_FileCopy extends M_Act_Details implements
        Marshallable {

    /**
     * Accepted only when every set bit lies in bits 8 to 31. So 256 (ChangeName) passes, while 1
     * fails the check on both the read and write paths.
     */
    public long flags;

    /**
     * to and from are bit sets over the to_ and from_ constants. Any value from 0 to 0xFFFFFFFF
     * passes the check, including bits that have no named constant.
     */
    public long to;

    public long from;

    // Flag values:

    public final static int flags_ChangeName = 256;

    // Flag values for to and from:

    public final static int to_NVMem = 1;

    public final static int to_PhysToken = 2;

    public final static int to_SoftToken = 4;

    public final static int from_NVMem = 1;

    public final static int from_PhysToken = 2;

    public final static int from_SoftToken = 4;

    // Constructor:

    public M_Act_Details_FileCopy() {
    }

    // Unmarshalling constructor:

    public M_Act_Details_FileCopy(UnmarshallContext __ctx)
            throws UnmarshallNoDataLeft, MarshallTypeError {

        flags = __ctx.pullWord();
        // ~0xFFFFFF00L leaves bits 0 to 7 and 32 to 63 set, so this rejects negatives, values at
        // or above 2^32, and any low-byte bit. For example, 0x101 fails because bit 0 is set.
        if (!(flags >= 0 && (flags & ~0xFFFFFF00L) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_FileCopy contains unrecognized flags");

        to = __ctx.pullWord();
        // This mask only covers the upper 32 bits, so it just bounds the value to an unsigned
        // 32-bit word.
        if (!(to >= 0 && (to & ~0xFFFFFFFFL) == 0))
            throw new MarshallTypeError(
                    "Field to of M_Act_Details_FileCopy contains unrecognized flags");

        from = __ctx.pullWord();
        if (!(from >= 0 && (from & ~0xFFFFFFFFL) == 0))
            throw new MarshallTypeError(
                    "Field from of M_Act_Details_FileCopy contains unrecognized flags");

    }

    // Record constructor:

    public M_Act_Details_FileCopy(long flags, long to, long from) {
        // Fields are assigned without checks, so an out-of-range value surfaces only when marshall
        // runs.
        this();
        this.flags = flags;
        this.to = to;
        this.from = from;
    }

    // Marshalling method(s):

    public void marshall(MarshallContext __ctx) throws MarshallTypeError {
        // -1 stands for no enclosing tag, and the two-argument form always accepts it.
        marshall(__ctx, -1);
    }

    public void marshall(MarshallContext __ctx, int __last_tag)
            throws MarshallTypeError {
        // Apart from -1, 15 is the only tag accepted. Any other tag throws before anything is
        // written.
        if (__last_tag != -1 && __last_tag != 15)
            throw new MarshallTypeError(
                    "While marshaling variadic field M_Act_Details_FileCopy, tag not legal value (got "
                            + __last_tag + ")");

        // Each check runs before its own stuffWord. A bad flags word writes nothing, but a bad to
        // or from throws after the earlier words have already been passed to stuffWord.
        if (!(flags >= 0 && (flags & ~0xFFFFFF00L) == 0))
            throw new MarshallTypeError(
                    "Field flags of M_Act_Details_FileCopy contains unrecognized flags");
        __ctx.stuffWord(flags);

        if (!(to >= 0 && (to & ~0xFFFFFFFFL) == 0))
            throw new MarshallTypeError(
                    "Field to of M_Act_Details_FileCopy contains unrecognized flags");
        __ctx.stuffWord(to);

        if (!(from >= 0 && (from & ~0xFFFFFFFFL) == 0))
            throw new MarshallTypeError(
                    "Field from of M_Act_Details_FileCopy contains unrecognized flags");
        __ctx.stuffWord(from);

    }

    // Printout method(s):

    public void printout(PrintoutContext __ctx) {

        // Known bits print as names before the decimal value. For example, flags 256 prints
        // ".flags= ChangeName 256".
        __ctx.print(".flags= ");
        if ((flags & flags_ChangeName) != 0)
            __ctx.print("ChangeName ");
        __ctx.print(flags);
        __ctx.println("");

        __ctx.print(".to= ");
        // For example, to = 3 prints ".to= NVMem PhysToken 3". A bit such as 8 has no name and
        // shows only in the number.
        if ((to & to_NVMem) != 0)
            __ctx.print("NVMem ");
        if ((to & to_PhysToken) != 0)
            __ctx.print("PhysToken ");
        if ((to & to_SoftToken) != 0)
            __ctx.print("SoftToken ");
        __ctx.print(to);
        __ctx.println("");

        __ctx.print(".from= ");
        if ((from & from_NVMem) != 0)
            __ctx.print("NVMem ");
        if ((from & from_PhysToken) != 0)
            __ctx.print("PhysToken ");
        if ((from & from_SoftToken) != 0)
            __ctx.print("SoftToken ");
        __ctx.print(from);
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
