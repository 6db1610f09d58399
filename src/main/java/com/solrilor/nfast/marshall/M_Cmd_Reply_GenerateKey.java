/*
 * Carries the reply to key generation: a flags word, the new key's ID and, when the cert flag is
 * set, a module certificate. The unmarshaller reads flags first because that word decides whether
 * a cert follows. marshall and printout test the same bit, so flags and cert must agree. set_cert
 * keeps them in step by setting or clearing the bit along with the cert value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GenerateKey extends M_Cmd_Reply
	implements Marshallable
{
	public long flags;
	 public static final int flags_cert = 0x00000001;

	public M_KeyID key;
	public M_ModuleCert cert;


	public M_Cmd_Reply_GenerateKey() {}
	public M_Cmd_Reply_GenerateKey(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();
		// Flags must be non-negative and use only bit 0 and bits 16-31: 0x00010001 passes, while
		// 0x2 or any value above 0xffffffff throws.
		if( (flags < 0) || ((flags & ~0xffff0001L) != 0) ) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_GenerateKey contains unrecognized flags");
		}
		key = new M_KeyID(uctx);
		if( ((flags & M_Cmd_Reply_GenerateKey.flags_cert) != 0) ) {
			cert = new M_ModuleCert(uctx);
		}
	}
	
	/**
	 * Leaves cert null and takes flags exactly as given; call set_cert afterwards to attach a
	 * certificate and raise the flag.
	 */
	public M_Cmd_Reply_GenerateKey(long flags, M_KeyID key)
	{
		this();
		this.flags = flags;
		this.key = key;
	}
	 /**
	  * Returns this for chaining; passing null clears flags_cert so no cert is written or printed,
	  * and any non-null value sets it.
	  */
	 public M_Cmd_Reply_GenerateKey set_cert(M_ModuleCert newValue) { cert = newValue; if( newValue==null ) flags &= ~M_Cmd_Reply_GenerateKey.flags_cert;
	else flags |= M_Cmd_Reply_GenerateKey.flags_cert; return this;}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 9 or -1 (standalone write); any other tag throws before flags are
		// checked.
		if( __last_tag != 9 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GenerateKey,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		if( (flags < 0) || ((flags & ~0xffff0001L) != 0) ) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_GenerateKey contains unrecognized flags");
		}
		mctx.stuffWord(flags);
		if( key == null ) {
			M_KeyID.marshallNull(mctx);
		} else {
			key.marshall(mctx);
		}
		// Writes cert only when flags_cert is set, mirroring how the unmarshaller decides whether
		// to read one.
		if( ((flags & M_Cmd_Reply_GenerateKey.flags_cert) != 0) ) {
			cert.marshall(mctx);
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		if( (flags & M_Cmd_Reply_GenerateKey.flags_cert) != 0 ) {
			pctx.print("cert ");
		}
		pctx.print(flags);
		pctx.println("");
		pctx.pushIndent(".key");
		if( key == null ) {
			M_KeyID.printoutNull(pctx);
		} else {
			key.printout(pctx);
		}
		pctx.popIndent();
		if( (flags & M_Cmd_Reply_GenerateKey.flags_cert) != 0 )
		{
			pctx.pushIndent(".cert");
			cert.printout(pctx);
			pctx.popIndent();
		}
	}
	public boolean	equals(Object obj)	{ return MarshallContext.equals(this, obj); }
	public int	hashCode()		{ return MarshallContext.hashCode(this); }
	public Object	clone()			{ return MarshallContext.clone(this); }
	
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
}
