/*
 * Reads and writes a flag word followed by a byte block chunk, and prints the EOF flag by name.
 * The same flag mask is enforced on unmarshall and before marshall, because the public field and
 * the long constructor accept any value.
 */
package com.solrilor.nfast.marshall;

public class M_FTWriteParams implements Marshallable {
	public static final int flags_EOF=1;


	/** flags, may contain EOF flag */
	public long flags;
	public M_ByteBlock chunk;
	public M_FTWriteParams() {}
	public M_FTWriteParams(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		// A valid word may set only bit 0 and the upper 16 bits, so 0x00010001 passes while 2 and
		// any negative value throw.
		flags=uctx.pullWord();
		// the upper 16 bits are reserved and accepted as-is
		if (flags< 0 || (flags & (long)~ (0L
			|flags_EOF|0xffff0000L))!=0)
			throw new MarshallTypeError("Field flags of M_FTWriteParams contains unrecognized flags");
		chunk=new M_ByteBlock(uctx);
	}
	public M_FTWriteParams(long flags,M_ByteBlock chunk) {
		this();
		this.flags=flags;
		this.chunk=chunk;
	}
	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		// Checked again here since flags may have been set directly; an invalid value throws
		// before anything is written.
		if (flags< 0 || (flags & (long)~ (0L
			|flags_EOF|0xffff0000L))!=0)
			throw new MarshallTypeError("Field flags of M_FTWriteParams contains unrecognized flags");
		mctx.stuffWord(flags);
		// A null chunk goes to M_ByteBlock.marshallNull instead of being dereferenced.
		if (chunk==null) M_ByteBlock.marshallNull(mctx); else chunk.marshall(mctx);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if ((flags&flags_EOF)!=0) pctx.print("EOF "); pctx.print(flags); pctx.println("");
		pctx.pushIndent(".chunk");
		if (chunk==null) M_ByteBlock.printoutNull(pctx); else chunk.printout(pctx);
		pctx.popIndent();
	}
	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}
	public int hashCode() {
		return MarshallContext.hashCode(this);
	}
	public Object clone() {
		return MarshallContext.clone(this);
	}

	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
