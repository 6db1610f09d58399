/*
 * Wraps the single bignum result of prime generation, read from and written to the stream as one
 * M_Bignum with no framing. A null r is passed to M_Bignum's own null marshaller and printer
 * instead of failing here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GeneratePrime extends M_Cmd_Reply
	implements Marshallable
{
	public M_Bignum r;


	public M_Cmd_Reply_GeneratePrime() {}
	public M_Cmd_Reply_GeneratePrime(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		r = new M_Bignum(uctx);
	}
	
	public M_Cmd_Reply_GeneratePrime(M_Bignum r)
	{
		this();
		this.r = r;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 5 or -1 (standalone write); anything else throws before r is written.
		if( __last_tag != 5 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GeneratePrime,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( r == null ) {
			M_Bignum.marshallNull(mctx);
		} else {
			r.marshall(mctx);
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".r");
		if( r == null ) {
			M_Bignum.printoutNull(pctx);
		} else {
			r.printout(pctx);
		}
		pctx.popIndent();
	}
	public boolean	equals(Object obj)	{ return MarshallContext.equals(this, obj); }
	public int	hashCode()		{ return MarshallContext.hashCode(this); }
	public Object	clone()			{ return MarshallContext.clone(this); }
	
	/**
	 * Writing a null reply of this class throws NullPointerException, as does printing one through
	 * printoutNull.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
