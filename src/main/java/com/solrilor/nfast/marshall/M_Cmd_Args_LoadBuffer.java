/*
 * Holds one chunk of host data to load into a buffer, identified by id. The flags word decides the
 * wire layout: flashsegment follows the chunk only when bit 0x2 is set, both when read and when
 * written. set_flashsegment keeps that bit in step with the field. printout follows the same rule.
 */
package com.solrilor.nfast.marshall;

/**
*.description Load a buffer with data from the host.
*.*/
public class M_Cmd_Args_LoadBuffer extends M_Cmd_Args implements Marshallable { 
    public M_KeyID id;
    public long flags;
    public M_ByteBlock chunk;
    /**
     * Present only while bit 0x2 of flags is set; the reader leaves it null when the bit is clear.
     */
    public M_Word flashsegment;
    /**
     * Final is 1 and flashsegment is 2. The flashsegment bit controls whether the optional field
     * is on the wire.
     */
    public static final int flags_Final = 1;
    public static final int flags_flashsegment = 2;
    public M_Cmd_Args_LoadBuffer() {}

    public M_Cmd_Args_LoadBuffer(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
        this.id = new M_KeyID(uctx);
        this.flags = uctx.pullWord();
	// Only bits 0, 1 and 16 to 31 of a non-negative value are accepted, so 0x3 passes and 0x4
	// throws.
	if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadBuffer contains unrecognized flags");
        this.chunk = new M_ByteBlock(uctx);
        // The flag bit is tested after chunk has been read, so flashsegment is read from the words
        // that follow chunk.
        if ((this.flags & 2) != 0) 
            this.flashsegment = new M_Word(uctx);
    }
    /**
     * Leaves flashsegment unset. If flags passed here includes 0x2, set_flashsegment must be
     * called before marshall or printout, since both call flashsegment directly once that bit is
     * set.
     */
    public M_Cmd_Args_LoadBuffer(M_KeyID id, long flags, M_ByteBlock chunk) { this(); 
        this.id = id;
        this.flags = flags;
        this.chunk = chunk;
    }
    // Automatically set LoadBuffer.flags&0x02
    public M_Cmd_Args_LoadBuffer set_flashsegment(M_Word newValue) {
        // Example: with flags 1, passing a value gives flags 3; passing null on flags 3 gives
        // flags 1. Returns this so calls can be chained.
        this.flashsegment = newValue;
        if (newValue == null)
            this.flags &= ~0x00000002L;
        else
            this.flags |= 0x00000002L;
        return this; 
    }

    public void marshall(MarshallContext mctx) throws MarshallTypeError {
	marshall(mctx, -1);
    }

    public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
	// The tag must be 97 or the -1 from the one-argument form.
	if (__last_tag != -1 && __last_tag != 97)
	    throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_LoadBuffer, tag not legal value (got "+ __last_tag +")");
        if (this.id == null) 
            M_KeyID.marshallNull(mctx);
        else
            this.id.marshall(mctx);
        if (!(this.flags >= 0 && (this.flags & ~0xffff0003L) == 0))
	    throw new MarshallTypeError("Field flags of M_Cmd_Args_LoadBuffer contains unrecognized flags");
        mctx.stuffWord(this.flags);
        if (this.chunk == null) 
            M_ByteBlock.marshallNull(mctx);
        else
            this.chunk.marshall(mctx);
        // Writes flashsegment last and only when bit 0x2 is set, matching the reading constructor.
        if ((this.flags & 2) != 0) 
            this.flashsegment.marshall(mctx);
    }

    public void printout(PrintoutContext pctx) {
        pctx.pushIndent(".id");
        if (this.id == null) 
            M_KeyID.printoutNull(pctx);
        else
            this.id.printout(pctx);
        pctx.popIndent();
        pctx.print(".flags= ");
        if ((this.flags & 0x00000001L) != 0) pctx.print("Final ");
        if ((this.flags & 0x00000002L) != 0) pctx.print("flashsegment ");
        pctx.print(this.flags);
        pctx.println("");
        pctx.pushIndent(".chunk");
        if (this.chunk == null) 
            M_ByteBlock.printoutNull(pctx);
        else
            this.chunk.printout(pctx);
        pctx.popIndent();
        // Prints flashsegment only under the same flag test used on the wire, so an unused field
        // is not shown.
        if ((this.flags & 2) != 0) {
            pctx.pushIndent(".flashsegment=");
        this.flashsegment.printout(pctx);
            pctx.popIndent();
        }
    }
    // Clones and identical objects compare equal.
    public boolean equals(Object obj) {
        return MarshallContext.equals(this, obj);
     }
    // The hashCode must be the same between clones and identical objects for consistency with equals().
    public int hashCode() {
        return MarshallContext.hashCode(this);
     }
    public Object clone() {
         return MarshallContext.clone(this);
     }

    /**
     * A null instance of this class cannot be written or printed; both helpers throw
     * NullPointerException.
     */
    public static void marshallNull(MarshallContext m) throws MarshallTypeError {
	throw new NullPointerException();
    }
	public static void printoutNull(PrintoutContext p) {
	throw new NullPointerException();
    }
}
