/*
 * Encodes and decodes a reply body made of a flags word and a response APDU byte block. The
 * reading constructor pulls the flags word and rejects it unless only bits 16 to 31 are set, then
 * reads the byte block. marshall checks the tag and the flags, then writes the same two items in
 * the same order, so a decoded object written back gives the same sequence.
 */
package com.solrilor.nfast.marshall;

/**
 * Reply body: a flags word followed by the response APDU as a byte block, read and written in that order.
 */
public class M_DSMsgType_Body_APDUCmdReply extends M_DSMsgType_Body implements Marshallable
{
	public long flags;

	public M_ByteBlock apdu;

	public M_DSMsgType_Body_APDUCmdReply () { }

	public M_DSMsgType_Body_APDUCmdReply (UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		this.flags = uctx.pullWord();
		// 4294901760L is 0xffff0000L, so 0x00010000 passes, while 0x1 or anything above 0xffffffff
		// fails; on failure it throws before apdu is read.
		if (!(this.flags >= 0 && (this.flags & ~4294901760L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsgType_Body_APDUCmdReply contains unrecognized flags");
		this.apdu = new M_ByteBlock (uctx);
	}

	/**
	 * Stores the arguments unchecked, so bad flags are caught only when marshall runs.
	 */
	public M_DSMsgType_Body_APDUCmdReply (long flags, M_ByteBlock apdu)
	{
		this ();
		this.flags = flags;
		this.apdu = apdu;
	}

	public void marshall (MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Accepts -1 from the one-argument overload or 11, the message type this body belongs to.
		if (! (__last_tag == -1 || __last_tag == 11))
			throw new MarshallTypeError ("While marshaling variadic field M_DSMsgType_Body_APDUCmdReply, tag not legal value (got " + __last_tag + ")");
		if (!(this.flags >= 0 && (this.flags & ~4294901760L) == 0))
			throw new MarshallTypeError ("Field flags of M_DSMsgType_Body_APDUCmdReply contains unrecognized flags");
		mctx.stuffWord(this.flags);
		// A null apdu is passed to M_ByteBlock.marshallNull instead of being dereferenced.
		if (this.apdu == null) {
            M_ByteBlock.marshallNull(mctx);
        } else {
            this.apdu.marshall(mctx);
        }
    }

	/* A tag of -1 skips the variadic tag check. */
	public void marshall (MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void printout (PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		pctx.print(this.flags);
		pctx.println("");
		pctx.pushIndent(".apdu");
        if(this.apdu == null) {
            M_ByteBlock.printoutNull(pctx);
        } else {
            this.apdu.printout(pctx);
        }
		pctx.popIndent();
	}

	public boolean equals (Object obj)
	{
		return MarshallContext.equals (this, obj);
	}

	public int hashCode ()
	{
		return MarshallContext.hashCode (this);
	}

	public Object clone ()
	{
		return MarshallContext.clone (this);
	}

    /**
     * Always throws NullPointerException, so a null reference of this body type has no encoding.
     */
    public static void marshallNull(MarshallContext mctx) throws MarshallTypeError {
        throw new NullPointerException();
    }

    public static void printoutNull(PrintoutContext pctx) {
        throw new NullPointerException();
    }
}
