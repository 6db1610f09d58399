/*
 * Reads and writes a flag word followed by a maxwrite word, in that fixed order, and prints both
 * with indentation. Only the Fragmentation bit is accepted in flags, checked on unmarshall and
 * again before marshalling since the field is public.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataTwo implements Marshallable {
	public static final int flags_Fragmentation=1;

	/** flags defined above. */
	public long flags;
	/** size of largest chunk that can be written */
	public M_Word maxwrite;
	public M_EnquiryDataTwo() {}
	public M_EnquiryDataTwo(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags=uctx.pullWord();
		// Rejects a negative word or any bit besides bit 0, so 1 passes and 2 throws.
		if (flags< 0 || (flags & (long)~ (0L
			|flags_Fragmentation))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryDataTwo contains unrecognized flags");
		maxwrite=new M_Word(uctx);
	}
	public M_EnquiryDataTwo(long flags,long maxwrite) {
		this();
		this.flags=flags;
		// The raw long is wrapped in a new M_Word, so maxwrite is not null after this constructor.
		this.maxwrite=new M_Word(maxwrite);
	}
	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		if (flags< 0 || (flags & (long)~ (0L
			|flags_Fragmentation))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryDataTwo contains unrecognized flags");
		mctx.stuffWord(flags);
		// A null maxwrite is handed to M_Word.marshallNull rather than dereferenced.
		if (maxwrite==null) M_Word.marshallNull(mctx); else maxwrite.marshall(mctx);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if ((flags&flags_Fragmentation)!=0) pctx.print("Fragmentation "); pctx.print(flags); pctx.println("");
		// Each pushIndent is paired with popIndent so nested output stays at the right depth.
		pctx.pushIndent(".maxwrite");
		if (maxwrite==null) M_Word.printoutNull(pctx); else maxwrite.printout(pctx);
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
