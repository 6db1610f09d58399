/*
 * Holds the reply to a foreign-token open: a key ID, a token-type word and an info block whose
 * form depends on that type. The unmarshalling constructor reads the three in wire order and picks
 * the info class from the type word. marshall writes the same order back, so the two must change
 * together. Type 0 carries no info and type 1 carries an ISO7816 info block. printout walks the
 * same fields under indented labels.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ForeignTokenOpen extends M_Cmd_Reply
	implements Marshallable
{
	public M_KeyID lock;
	public long type; // values for M_PhysTokenType
	/**
	 * Null when type is 0; for type 1 the unmarshaller fills it with an
	 * M_PhysTokenType_Info_ISO7816.
	 */
	public M_PhysTokenType_Info info;


	public M_Cmd_Reply_ForeignTokenOpen() {}
	public M_Cmd_Reply_ForeignTokenOpen(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		lock = new M_KeyID(uctx);
		type = uctx.pullWord();
		// Rejects any type word outside 0..1 before the switch, so a wire value of 2 throws here
		// and no info is read.
		if( (type < 0) || (type >= 2) ) {
			throw new MarshallTypeError("Field type of M_Cmd_Reply_ForeignTokenOpen must be >= 0 and < 2");
		}
	
		switch( (int)type ) {
		case 0:
			break;
		case 1:
			info = new M_PhysTokenType_Info_ISO7816(uctx);
			break;
		default:
			{
				throw new MarshallTypeError
					("Unrecognised tag "
					+type
					+" while unmarshaling variadic type");
			}
		}
	}
	
	public M_Cmd_Reply_ForeignTokenOpen(M_KeyID lock, long type,
		M_PhysTokenType_Info info)
	{
		this();
		this.lock = lock;
		this.type = type;
		this.info = info;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	/**
	 * __last_tag is -1 for a standalone write; the only other value accepted is 126, and any other
	 * tag throws before anything is stuffed.
	 */
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		if( __last_tag != 126 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_ForeignTokenOpen,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( lock == null ) {
			M_KeyID.marshallNull(mctx);
		} else {
			lock.marshall(mctx);
		}
		if( (type < 0) || (type >= 2) ) {
			throw new MarshallTypeError("Field type of M_Cmd_Reply_ForeignTokenOpen must be >= 0 and < 2");
		}
		mctx.stuffWord(type);
		// Type 0 requires a null info and type 1 a non-null one, so a reply built with the
		// three-argument constructor must keep the pair consistent or marshall throws after lock
		// and type are already written.
		if( type == 0 )
		{
			if( info != null ) {
				throw new MarshallTypeError
					("Field info was expected to be null for the variadic type tag "+type);
			}
		}
		else
		{
			if (null == info) {
				throw new MarshallTypeError
					("Field info of M_Cmd_Reply_ForeignTokenOpen"
					+" must not be null for the variadic type tag "+type);
			}
			// Passes the type word on as the info's tag argument.
			info.marshall(mctx, (int)type);
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".lock");
		if( lock == null ) {
			M_KeyID.printoutNull(pctx);
		} else {
			lock.printout(pctx);
		}
		pctx.popIndent();
		pctx.println(".type= "+M_PhysTokenType.toString(type)+" "+type);
		pctx.pushIndent(".info");
		switch( (int)type )
		{
		case 0:
			pctx.println(" empty");
			break;
		case 1:
			pctx.pushIndent(".iso7816");
			info.printout(pctx);
			pctx.popIndent();
			break;
		}
		pctx.popIndent();
	}
	public boolean	equals(Object obj)	{ return MarshallContext.equals(this, obj); }
	public int	hashCode()		{ return MarshallContext.hashCode(this); }
	public Object	clone()			{ return MarshallContext.clone(this); }
	
	/**
	 * A null reply of this class cannot be written, and printoutNull likewise throws
	 * NullPointerException.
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
