/*
 * Reads and writes a flag word, a status error info and a remote module, in that order, with the
 * nested values marshalling themselves into the same context. Flags are checked against the
 * reserved mask on both unmarshall and marshall, and marshall requires both nested fields to be
 * non-null.
 */
package com.solrilor.nfast.marshall;

public class M_EnquiryRMData implements Marshallable 
{
	public long flags;
	public M_StatusErrorInfo stinfo;
	public M_RemoteModule rm;
	public M_EnquiryRMData() {}
	public M_EnquiryRMData(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags=uctx.pullWord();
		// Only bits in M_EnquiryRMData_flags.RESERVED, the upper 16 bits, may be set, so 0x10000
		// passes and 1 throws.
		if (flags< 0 || (flags & (long)~ (0L
			|M_EnquiryRMData_flags.RESERVED))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryRMData contains unrecognized flags");
		stinfo=new M_StatusErrorInfo(uctx);
		rm=new M_RemoteModule(uctx);
	}
	public M_EnquiryRMData(long flags,M_StatusErrorInfo stinfo,M_RemoteModule rm) {
		this();
		this.flags=flags;
		this.stinfo=stinfo;
		this.rm=rm;
	}
	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		if (flags< 0 || (flags & (long)~ (0L
			|M_EnquiryRMData_flags.RESERVED))!=0)
			throw new MarshallTypeError("Field flags of M_EnquiryRMData contains unrecognized flags");
		mctx.stuffWord(flags);
		// These null checks run after flags has been written, so a throw here leaves the flag word
		// already in the context.
		if (null==stinfo) throw new MarshallTypeError("Field stinfo of M_EnquiryRMData must not be null");
		stinfo.marshall(mctx);
		if (null==rm) throw new MarshallTypeError("Field rm of M_EnquiryRMData must not be null");
		rm.marshall(mctx);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		pctx.print(flags); pctx.println("");
		pctx.pushIndent(".stinfo");
		stinfo.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".rm");
		rm.printout(pctx);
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
