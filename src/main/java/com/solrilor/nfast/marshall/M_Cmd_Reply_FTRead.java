/*
 * Holds a reply made of a byte block, chunk, followed by a flags word, and converts it to and from
 * the wire form. Unlike the other flagged replies here, flags come after the data, so the reading
 * constructor and marshall both take chunk first. Bit 0x01 is the only flag with a name, EOF,
 * which printout spells out; the other allowed bits sit in positions 16 to 31.
 */
package com.solrilor.nfast.marshall;

// Extends       M_Cmd_Reply
public class M_Cmd_Reply_FTRead extends M_Cmd_Reply implements Marshallable {

    public M_Cmd_Reply_FTRead() {
    }

    public M_Cmd_Reply_FTRead(UnmarshallContext uctx)
                throws UnmarshallNoDataLeft, MarshallTypeError {
        this.chunk = new M_ByteBlock(uctx);
        this.flags = uctx.pullWord();
        // The mask 0xffff0001L allows bit 0 and bits 16 to 31, so 0x00010001 passes while 0x0002
        // throws.
        if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTRead contains unrecognized flags");
    }

    // Constructor for fields of this structure
    public M_Cmd_Reply_FTRead(M_ByteBlock chunk, long flags) {
            this();
        this.chunk = chunk;
        this.flags = flags;
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
        marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
        // Only -1 (no tag) or 156 passes.
        if (__last_tag != -1 && __last_tag != 156)
                throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_FTRead, tag not legal value (got "+__last_tag+")");

        // A null chunk is written through M_ByteBlock.marshallNull. The flags check runs only
        // after chunk has been written.
        if (this.chunk == null)
                M_ByteBlock.marshallNull(mctx);
        else
                this.chunk.marshall(mctx);
        if (this.flags < 0 || (this.flags & ~0xffff0001L) != 0)
                throw new MarshallTypeError("Field flags of M_Cmd_Reply_FTRead contains unrecognized flags");
        mctx.stuffWord(this.flags);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".chunk");
        if (this.chunk == null)
                M_ByteBlock.printoutNull(pctx);
        else
                this.chunk.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        // With flags 0x01, printout shows "EOF 1".
        if ((this.flags & 0x01 ) != 0)
                pctx.print("EOF ");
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
    // Values for flags:
    public static final int flags_EOF = 0x01;

    // Fields of this structure:

    public M_ByteBlock chunk;
}
