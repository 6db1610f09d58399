/*
 * Wraps the random-generation result as one M_ByteBlock, read and written directly with no length
 * word or padding of its own. A null data field goes to M_ByteBlock's null marshaller and printer
 * rather than being rejected here.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GenerateRandom extends M_Cmd_Reply
	implements Marshallable
{
	public M_ByteBlock data;


	public M_Cmd_Reply_GenerateRandom() {}
	public M_Cmd_Reply_GenerateRandom(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		data = new M_ByteBlock(uctx);
	}
	
	public M_Cmd_Reply_GenerateRandom(M_ByteBlock data)
	{
		this();
		this.data = data;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 8 or -1; any other tag throws before data is written.
		if( __last_tag != 8 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GenerateRandom,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( data == null ) {
			M_ByteBlock.marshallNull(mctx);
		} else {
			data.marshall(mctx);
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".data");
		if( data == null ) {
			M_ByteBlock.printoutNull(pctx);
		} else {
			data.printout(pctx);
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
