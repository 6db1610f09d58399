/*
 * Carries an ACL reply that travels inside a length-prefixed frame padded to four bytes. Reading
 * takes the length word, parses the ACL, then hands that length to skipPad. marshall writes the
 * same frame, so reading and writing must stay in step.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetACL extends M_Cmd_Reply
	implements Marshallable
{
	public M_ACL acl;


	public M_Cmd_Reply_GetACL() {}
	public M_Cmd_Reply_GetACL(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{
		int __l;
	
		// The length is read before the ACL so it can be passed to skipPad once the ACL has been
		// parsed.
		__l = (int)uctx.pullWord();
		acl = new M_ACL(uctx);
		uctx.skipPad(__l);
	}
	
	public M_Cmd_Reply_GetACL(M_ACL acl)
	{
		this();
		this.acl = acl;
	}
	
	
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}
	
	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError
	{
		// Accepts only tag 73 or -1; any other tag throws.
		if( __last_tag != 73 )
		{
			if( __last_tag != -1 ) {
				throw new MarshallTypeError("While marshaling"
					+" variadic field M_Cmd_Reply_GetACL,"
					+" tag not legal value (got "+__last_tag
					+")");
			}
		}
		// The ACL is mandatory: unlike key IDs, it has no null form to write.
		if (null == acl) {
			throw new MarshallTypeError
				("Field acl of M_Cmd_Reply_GetACL"
				+" must not be null");
		}
		{
			// reserve a length word, then patch it in once the ACL is written
			int __l, __i;
			__l = mctx.getPos();
			mctx.stuffWord(0);
			acl.marshall(mctx);
			// Counts only the ACL bytes, not the 4-byte length word: starting at 100 and ending at
			// 114 gives 10.
			__i = (int)(mctx.getPos() - __l - 4);
			mctx.pushWordAtPos(__i, __l);
			// Pads to a multiple of four: a 10-byte ACL gets 2 pad bytes, a 12-byte one gets none.
			if( (__i&3)!=0 ) {
				mctx.pad(4-(__i&3));
			}
		}
	}
	
	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".acl");
		acl.printout(pctx);
		pctx.popIndent();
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
