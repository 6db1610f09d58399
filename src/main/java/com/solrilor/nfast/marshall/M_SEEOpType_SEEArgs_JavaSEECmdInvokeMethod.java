/*
 * Argument body for calling a method on an object: flags, the object id, a signature and an
 * argument byte block, handled in that order by marshall and by the unmarshalling constructor.
 * Flags are checked on both paths. The id must be present when writing, while a null signature or
 * args is written through its type's marshallNull.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod 
	extends M_SEEOpType_SEEArgs implements Marshallable
{
	public	long 	flags;
	private static final long flags_RESERVED= 0xffff0000L;
	/**
	 * No flag is named, so only bits in the upper half of the low 32 bits are allowed. For
	 * example, 0 passes and 1 throws.
	 */
	private static final long mask_flags=
		flags_RESERVED;
	public	M_JObjID 	jobjid;
	public	M_ASCIIString 	signature;
	public	M_ByteBlock 	args;


	public void marshall(MarshallContext marsh)
		throws MarshallTypeError
	{
		marshall(marsh,-1);
	}
	
	public void marshall(MarshallContext marsh, int tag)
		throws MarshallTypeError
	{
		// -1 stands for no tag; the only other accepted tag is 2.
		if(tag!=-1 && tag!=2) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod, "+
			"tag not legal value (got "+tag+")");
		}
		if((flags>=0) &&((flags & ~mask_flags)==0)) {
			marsh.stuffWord(flags);
			// Unlike the two later fields, jobjid is required. This check throws after the flags
			// word has already been passed to stuffWord.
			if(jobjid==null) {
				throw new MarshallTypeError(
					"Field jobjid"+
					" of M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod must not be null");
				}
			jobjid.marshall(marsh);
			
				if(signature==null) M_ASCIIString.marshallNull(marsh);
				else signature.marshall(marsh);
			
				if(args==null) M_ByteBlock.marshallNull(marsh);
				else args.marshall(marsh);
			
			
			return;
		}
		
		throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod contains unrecognized flags");
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.print(".flags= ");
		pout.print(flags);
		pout.println("");
		pout.pushIndent(".jobjid");jobjid.printout(pout);pout.popIndent();
		pout.pushIndent(".signature");if(signature==null) M_ASCIIString.printoutNull(pout);else signature.printout(pout);pout.popIndent();
		pout.pushIndent(".args");if(args==null) M_ByteBlock.printoutNull(pout);else args.printout(pout);pout.popIndent();
		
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
	public M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod()
	{
	}
	/**
	 * Reads in the order marshall writes: flags, jobjid, signature, args. A bad flags word stops
	 * reading before the id.
	 */
	public M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		flags=unm.pullWord();
		if((flags<0) || 
			((flags & ~mask_flags)!=0)) {
			throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod contains unrecognized flags");
		}
		jobjid=new M_JObjID(unm);
		signature=new M_ASCIIString(unm);
		args=new M_ByteBlock(unm);
	}
	/**
	 * Stores the arguments without checking them. Flags and the jobjid requirement are enforced
	 * only in marshall.
	 */
	public M_SEEOpType_SEEArgs_JavaSEECmdInvokeMethod(
		long o_flags,M_JObjID o_jobjid,M_ASCIIString o_signature,M_ByteBlock o_args
		)
	{
		this();
		this.flags=o_flags;
		this.jobjid=o_jobjid;
		this.signature=o_signature;
		this.args=o_args;
	}	
}
