/*
 * Decodes and encodes a reply made of a flag word followed by a byte block, in that order. The
 * flag word may use only bits 16 to 31, on both read and write. info may be null, and in that case
 * both marshall and printout hand it to M_ByteBlock's static null handlers.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetPoolInfo extends M_Cmd_Reply implements Marshallable {
	public long flags=0;
	public M_ByteBlock info;
	public
	M_Cmd_Reply_GetPoolInfo() { }
	public M_Cmd_Reply_GetPoolInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags= uctx.pullWord();
		// Any bit below bit 16 is rejected: 0xffff0000 passes, while 0x00000100 throws.
		if(this.flags < 0 || 0 != ( this.flags & ~(0xffff0000L)))throw 
		new MarshallTypeError("Field "+
			"flags of M_Cmd_Reply_GetPoolInfo contains unrecognized flags");
		this.info= new M_ByteBlock(uctx);
	}
	public 
	M_Cmd_Reply_GetPoolInfo(long flags, M_ByteBlock info) {
		this();
		this.flags= flags;
		this.info= info;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only -1 or 226 is accepted as the enclosing tag.
		if(__last_tag!= -1 && __last_tag != 226) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetPoolInfo, tag not legal value (got "+__last_tag+")");
		if(flags < 0 || 0 != ( flags & ~(0xffff0000L)))throw 
			new MarshallTypeError("Field "+
				"flags of M_Cmd_Reply_GetPoolInfo contains unrecognized flags");
		mctx.stuffWord(flags);
		{
			if(null == info) 
				M_ByteBlock.marshallNull(mctx);
			else
				info.marshall(mctx);
		}
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".info");
		{
			if(null == info) 
				M_ByteBlock.printoutNull(pctx);
			else
				info.printout(pctx);
		}
		pctx.popIndent();
	}
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	/**
	 * Throws NullPointerException, so a null reference of this reply type has no encoding.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { 
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) { 
		throw new NullPointerException();
	}
}
