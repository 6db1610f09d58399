/*
 * Holds the reply to logical-token generation: a key ID followed by a token hash, read and written
 * in that order. A null idkt is handed to M_KeyID's null handler. A null hkt makes marshall throw
 * MarshallTypeError, so only the hash has to be set before writing.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GenerateLogicalToken extends M_Cmd_Reply
	implements Marshallable
{
	public M_KeyID idkt;
	public M_TokenHash hkt;


	public M_Cmd_Reply_GenerateLogicalToken() {}
	public M_Cmd_Reply_GenerateLogicalToken(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		idkt = new M_KeyID(uctx);
		hkt = new M_TokenHash(uctx);
	}
	
	public M_Cmd_Reply_GenerateLogicalToken(M_KeyID idkt, M_TokenHash hkt)
	{
		this();
		this.idkt = idkt;
		this.hkt = hkt;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 26 or -1; any other tag throws before idkt is written.
		if( __last_tag != 26 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GenerateLogicalToken,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( idkt == null ) {
			M_KeyID.marshallNull(mctx);
		} else {
			idkt.marshall(mctx);
		}
		// hkt has no null form in this layout; the check runs after idkt has already been stuffed
		// into mctx.
		if (null == hkt) {
			throw new MarshallTypeError
				("Field hkt of M_Cmd_Reply_GenerateLogicalToken"
				+" must not be null");
		}
		hkt.marshall(mctx);
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".idkt");
		if( idkt == null ) {
			M_KeyID.printoutNull(pctx);
		} else {
			idkt.printout(pctx);
		}
		pctx.popIndent();
		pctx.pushIndent(".hkt");
		hkt.printout(pctx);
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
