/*
 * Carries a single flag word whose only accepted bit is KeyStorage, read and written as one word.
 * Validation runs on unmarshall and again in marshall, because the public field and the long
 * constructor let any value in.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryDataThree implements Marshallable {
	public static final int flags_KeyStorage=1;

	public long flags;
	public M_EnquiryDataThree() {}
	public M_EnquiryDataThree(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags=uctx.pullWord();
		// Any bit other than bit 0 is rejected, so 1 passes while 3 and any negative word throw.
		if (flags< 0 || (flags & (long)~ (0L
			|flags_KeyStorage))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryDataThree contains unrecognized flags");
	}
	public M_EnquiryDataThree(long flags) {
		this();
		this.flags=flags;
	}
	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		if (flags< 0 || (flags & (long)~ (0L
			|flags_KeyStorage))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryDataThree contains unrecognized flags");
		mctx.stuffWord(flags);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		// Prints the KeyStorage label when that bit is set, then always the raw number.
		if ((flags&flags_KeyStorage)!=0) pctx.print("KeyStorage "); pctx.print(flags); pctx.println("");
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
