/*
 * Argument body for creating an object: flags, class name, signature and an argument byte block,
 * written and read in that order. Flags are checked against mask_flags on both paths. None of the
 * three later fields is rejected when null: marshall hands a null field to its type's
 * marshallNull, and printout hands it to printoutNull.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject 
	extends M_SEEOpType_SEEArgs implements Marshallable
{
	public	long 	flags;
	private static final long flags_RESERVED= 0xffff0000L;
	/**
	 * Bit 0x1 is the only named flag; printout labels it Class.
	 */
	public final static int flags_Class= 1;
	/**
	 * Allowed bits are the named flag plus the upper half of the low 32 bits. For example, 0x1 and
	 * 0x10001 pass, while 0x2 fails.
	 */
	private static final long mask_flags=
		flags_RESERVED|
		flags_Class;
	public	M_ASCIIString 	classname;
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
		// Accepts no tag (-1) or 1. Any other tag throws before anything is written.
		if(tag!=-1 && tag!=1) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject, "+
			"tag not legal value (got "+tag+")");
		}
		if((flags>=0) &&((flags & ~mask_flags)==0)) {
			marsh.stuffWord(flags);
			
				if(classname==null) M_ASCIIString.marshallNull(marsh);
				else classname.marshall(marsh);
			
				if(signature==null) M_ASCIIString.marshallNull(marsh);
				else signature.marshall(marsh);
			
				if(args==null) M_ByteBlock.marshallNull(marsh);
				else args.marshall(marsh);
			
			
			return;
		}
		
		throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject contains unrecognized flags");
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.print(".flags= ");
		// The label comes before the raw number, so flags 1 prints as "Class 1".
		if((flags & flags_Class)!=0)
		pout.print("Class ");
		pout.print(flags);
		pout.println("");
		pout.pushIndent(".classname");if(classname==null) M_ASCIIString.printoutNull(pout);else classname.printout(pout);pout.popIndent();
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
	public M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject()
	{
	}
	/**
	 * Reads in the order marshall writes: flags, classname, signature, args. A bad flags word
	 * throws before any string is read.
	 */
	public M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		flags=unm.pullWord();
		if((flags<0) || 
			((flags & ~mask_flags)!=0)) {
			throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject contains unrecognized flags");
		}
		classname=new M_ASCIIString(unm);
		signature=new M_ASCIIString(unm);
		args=new M_ByteBlock(unm);
	}
	/**
	 * Stores the arguments without checking them. The flags are checked only when marshall runs.
	 */
	public M_SEEOpType_SEEArgs_JavaSEECmdInstantiateObject(
		long o_flags,M_ASCIIString o_classname,M_ASCIIString o_signature,M_ByteBlock o_args
		)
	{
		this();
		this.flags=o_flags;
		this.classname=o_classname;
		this.signature=o_signature;
		this.args=o_args;
	}	
}
