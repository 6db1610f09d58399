/*
 * Wraps a challenge reply as a single M_Nonce, read and written directly with no framing. The
 * nonce is mandatory: marshall throws MarshallTypeError on null rather than writing a null form.
 * printout nests it under a .nonce label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetChallenge extends M_Cmd_Reply
	implements Marshallable
{
	public M_Nonce nonce;


	public M_Cmd_Reply_GetChallenge() {}
	public M_Cmd_Reply_GetChallenge(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		nonce = new M_Nonce(uctx);
	}
	
	public M_Cmd_Reply_GetChallenge(M_Nonce nonce)
	{
		this();
		this.nonce = nonce;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 60 or -1; any other tag throws before the nonce is checked.
		if( __last_tag != 60 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GetChallenge,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		// Unlike key IDs or bignums here, a nonce has no null form in this layout.
		if (null == nonce) {
			throw new MarshallTypeError
				("Field nonce of M_Cmd_Reply_GetChallenge"
				+" must not be null");
		}
		nonce.marshall(mctx);
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".nonce");
		nonce.printout(pctx);
		pctx.popIndent();
	}
	public boolean	equals(Object obj)	{ return MarshallContext.equals(this, obj); }
	public int	hashCode()		{ return MarshallContext.hashCode(this); }
	public Object	clone()			{ return MarshallContext.clone(this); }
	
	/**
	 * Writing or printing a null reply of this class throws NullPointerException.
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
