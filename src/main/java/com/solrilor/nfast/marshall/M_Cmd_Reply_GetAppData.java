/*
 * Wraps an application-data reply as a single M_AppData, read and written with no extra framing.
 * The field is mandatory: marshall throws MarshallTypeError on null instead of handing it to a
 * null handler. printout nests the value under an .appdata label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetAppData extends M_Cmd_Reply
	implements Marshallable
{
	public M_AppData appdata;


	public M_Cmd_Reply_GetAppData() {}
	public M_Cmd_Reply_GetAppData(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		appdata = new M_AppData(uctx);
	}
	
	public M_Cmd_Reply_GetAppData(M_AppData appdata)
	{
		this();
		this.appdata = appdata;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 19 or -1; any other tag throws before appdata is checked.
		if( __last_tag != 19 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GetAppData,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if (null == appdata) {
			throw new MarshallTypeError
				("Field appdata of M_Cmd_Reply_GetAppData"
				+" must not be null");
		}
		appdata.marshall(mctx);
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".appdata");
		appdata.printout(pctx);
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
