/*
 * Carries the data for the PRNG1 case: two words and a hash, read and written in the order
 * variant, maxindex, hresult. The two-argument marshall takes a tag from the caller and rejects
 * any tag other than 2, the PRNG1 value in M_FTVType.
 */
package com.solrilor.nfast.marshall;

public class M_FTVType_Data_PRNG1 
	extends M_FTVType_Data
	implements Marshallable 
{
	public M_Word variant;
	public M_Word maxindex;
	public M_Hash hresult;
	public M_FTVType_Data_PRNG1() {}
	public M_FTVType_Data_PRNG1(UnmarshallContext uctx) 
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		variant=new M_Word(uctx);
		maxindex=new M_Word(uctx);
		hresult=new M_Hash(uctx);
	}
	public M_FTVType_Data_PRNG1(long variant,long maxindex,M_Hash hresult) {
		this();
		this.variant=new M_Word(variant);
		this.maxindex=new M_Word(maxindex);
		this.hresult=hresult;
	}
	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		// Passing -1 means no tag was supplied, which skips the tag check.
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx,int __last_tag)
		throws MarshallTypeError
	{
		// Accepts -1 or 2; any other tag, such as 1, throws before anything is written.
		if (__last_tag!=-1 && __last_tag!=2)
			throw new MarshallTypeError("While marshaling variadic field M_FTVType_Data_PRNG1, tag not legal value (got "+__last_tag+")");
		if (variant==null) M_Word.marshallNull(mctx); else variant.marshall(mctx);
		if (maxindex==null) M_Word.marshallNull(mctx); else maxindex.marshall(mctx);
		// The words may be null and go through M_Word.marshallNull, but hresult must be present;
		// variant and maxindex are already written when this throws.
		if (null==hresult) throw new MarshallTypeError("Field hresult of M_FTVType_Data_PRNG1 must not be null");
		hresult.marshall(mctx);
	}
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".variant");
		if (variant==null) M_Word.printoutNull(pctx); else variant.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".maxindex");
		if (maxindex==null) M_Word.printoutNull(pctx); else maxindex.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".hresult");
		hresult.printout(pctx);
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
