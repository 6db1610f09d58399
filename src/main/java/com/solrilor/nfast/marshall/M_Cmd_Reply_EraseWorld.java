/*
 * Holds a reply made of a single flags word and converts it to and from the wire form. Reading and
 * writing apply the same check, so a value built with the field constructor is validated only when
 * marshall runs. Allowed flags are non-negative, with bits only in positions 16 to 31. printout
 * writes the raw number.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_EraseWorld extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_EraseWorld() {
    }

    public M_Cmd_Reply_EraseWorld(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.flags = uctx.pullWord();
        // For example, 0xffff0000L passes, but 0x8000 fails because bit 15 lies outside the mask.
        if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_EraseWorld contains unrecognized flags");
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_EraseWorld(long flags) {
            // There is no check here; an out-of-range flags value is caught only later, by
            // marshall.
            this();
        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 235 passes.
        if (__last_tag != -1 && __last_tag != 235)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_EraseWorld, tag not legal value (got "+__last_tag+")");

        if (this.flags < 0 || (this.flags & ~0xffff0000L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_EraseWorld contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx) {
        pctx.print(".flags= ");
        pctx.print(this.flags);
        pctx.println("");
    }

    public static void marshallNull(MarshallContext __mctx)
         throws MarshallTypeError
    {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext __pctx)
    {
        throw new NullPointerException();
    }

    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
    }

    public int hashCode() {
        return MarshallContext.hashCode(this);
    }

    public Object clone() {
        return MarshallContext.clone(this);
    }

    // Words of field flags:
        public long flags;
}
