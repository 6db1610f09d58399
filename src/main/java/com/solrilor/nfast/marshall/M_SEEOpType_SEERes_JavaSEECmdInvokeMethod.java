/*
 * Result body for a method call: flags, a result byte block, and an exception that is written only
 * when flags_exception is set. res is written on every call that passes the tag and flags checks,
 * so a reader always meets the byte block before any exception. set_exception ties the exception
 * field to the flag bit.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEERes_JavaSEECmdInvokeMethod 
	extends M_SEEOpType_SEERes implements Marshallable
{
	public	long 	flags;
	private static final long flags_RESERVED= 0xffff0000L;
	public final static int flags_exception= 1;
	/**
	 * Allowed bits are 0x1 plus the upper half of the low 32 bits. For example, 1 passes, while
	 * 0x4 throws.
	 */
	private static final long mask_flags=
		flags_RESERVED|
		flags_exception;
	public	M_ByteBlock 	res;
	public	M_SEEPassbackException 	exception;

	/**
	 * Passing null clears bit 0x1, and anything else sets it, so marshall's test of the bit
	 * matches the field. Returns this for chaining.
	 */
	public M_SEEOpType_SEERes_JavaSEECmdInvokeMethod
		set_exception(M_SEEPassbackException v)
	{
		this.exception=v;
		if(v==null) flags &= ~flags_exception; 
		else flags |= flags_exception;
		return this;
	}


	public void marshall(MarshallContext marsh)
		throws MarshallTypeError
	{
		marshall(marsh,-1);
	}
	
	public void marshall(MarshallContext marsh, int tag)
		throws MarshallTypeError
	{
		// Accepts no tag (-1) or 2.
		if(tag!=-1 && tag!=2) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEERes_JavaSEECmdInvokeMethod, "+
			"tag not legal value (got "+tag+")");
		}
		if((flags>=0) &&((flags & ~mask_flags)==0)) {
			marsh.stuffWord(flags);
			// A null res is handed to M_ByteBlock.marshallNull instead of being rejected.
			if(res==null) M_ByteBlock.marshallNull(marsh);
				else res.marshall(marsh);
			// Only the bit is tested here, not whether exception is null. Keep the two in step
			// through set_exception.
			if((flags & flags_exception)!=0) {
				exception.marshall(marsh);
			}
			return;
		}
		
		throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEERes_JavaSEECmdInvokeMethod contains unrecognized flags");
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.print(".flags= ");
		if((flags & flags_exception)!=0)
		pout.print("exception ");
		pout.print(flags);
		pout.println("");
		pout.pushIndent(".res");if(res==null) M_ByteBlock.printoutNull(pout);else res.printout(pout);pout.popIndent();
		if((flags & flags_exception)!=0) {
			pout.pushIndent(".exception");
			exception.printout(pout);
			pout.popIndent();
		}
		
	}
	public boolean equals(Object o)
{
		return MarshallContext.equals(this, o);
	}
	public int hashCode()
{
		return MarshallContext.hashCode(this);
	}
	public Object clone()
	{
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
	public M_SEEOpType_SEERes_JavaSEECmdInvokeMethod()
	{
	}
	public M_SEEOpType_SEERes_JavaSEECmdInvokeMethod(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		flags=unm.pullWord();
		if((flags<0) || 
			((flags & ~mask_flags)!=0)) {
			throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEERes_JavaSEECmdInvokeMethod contains unrecognized flags");
		}
		// res is read every time, but exception only when bit 0x1 arrived set; otherwise it stays
		// null.
		res=new M_ByteBlock(unm);
		if((flags & flags_exception)!=0) {
			exception=new M_SEEPassbackException(unm);
		}
		
	}
	/**
	 * Stores flags as given and leaves exception null. Use set_exception to attach one and set its
	 * bit.
	 */
	public M_SEEOpType_SEERes_JavaSEECmdInvokeMethod(
		long o_flags,M_ByteBlock o_res
		)
	{
		this();
		this.flags=o_flags;
		this.res=o_res;
	}	
}
