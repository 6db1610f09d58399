/*
 * Wraps the version reply as one M_ASCIIString, read and written with no extra framing. A null
 * version is passed to M_ASCIIString's own null marshaller and printer instead of being rejected
 * here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetApplianceVersion extends M_Cmd_Reply
	implements Marshallable
{
	public M_ASCIIString version;


	public M_Cmd_Reply_GetApplianceVersion() {}
	public M_Cmd_Reply_GetApplianceVersion(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		version = new M_ASCIIString(uctx);
	}
	
	public M_Cmd_Reply_GetApplianceVersion(M_ASCIIString version)
	{
		this();
		this.version = version;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 215 or -1 (standalone write); any other tag throws before version is
		// written.
		if( __last_tag != 215 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GetApplianceVersion,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( version == null ) {
			M_ASCIIString.marshallNull(mctx);
		} else {
			version.marshall(mctx);
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".version");
		if( version == null ) {
			M_ASCIIString.printoutNull(pctx);
		} else {
			version.printout(pctx);
		}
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
