/*
 * Argument body for deleting an object: a flags word followed by the object id. marshall writes
 * the flags and then the id, and the unmarshalling constructor reads them in the same order, so
 * the two must change together. Both paths check the flags against mask_flags.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject 
	extends M_SEEOpType_SEEArgs implements Marshallable
{
	public	long 	flags;
	private static final long flags_RESERVED= 0xffff0000L;
	/**
	 * No flag is named, so a value passes only if all its set bits lie in the upper half of the
	 * low 32 bits. For example, 0 and 0x10000 pass, while 1 fails.
	 */
	private static final long mask_flags=
		flags_RESERVED;
	public	M_JObjID 	jobjid;


	public void marshall(MarshallContext marsh)
		throws MarshallTypeError
	{
		marshall(marsh,-1);
	}
	
	/**
	 * tag is -1 when the one-argument overload calls this method; otherwise it must be 3.
	 */
	public void marshall(MarshallContext marsh, int tag)
		throws MarshallTypeError
	{
		if(tag!=-1 && tag!=3) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject, "+
			"tag not legal value (got "+tag+")");
		}
		if((flags>=0) &&((flags & ~mask_flags)==0)) {
			marsh.stuffWord(flags);
			// The null check on jobjid runs after stuffWord has already been given the flags word.
			if(jobjid==null) {
				throw new MarshallTypeError(
					"Field jobjid"+
					" of M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject must not be null");
				}
			jobjid.marshall(marsh);
			
			return;
		}
		
		throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject contains unrecognized flags");
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.print(".flags= ");
		pout.print(flags);
		pout.println("");
		pout.pushIndent(".jobjid");jobjid.printout(pout);pout.popIndent();
		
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
	/**
	 * A null delete body cannot be written or printed: both helpers throw NullPointerException.
	 */
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError
	{
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p)
	{
		throw new NullPointerException();
	}
	public M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject()
	{
	}
	public M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		flags=unm.pullWord();
		if((flags<0) || 
			((flags & ~mask_flags)!=0)) {
			throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject contains unrecognized flags");
		}
		jobjid=new M_JObjID(unm);
	}
	/**
	 * Stores the arguments without checking them. Bad flags or a null jobjid show up only when
	 * marshall runs.
	 */
	public M_SEEOpType_SEEArgs_JavaSEECmdDeleteObject(
		long o_flags,M_JObjID o_jobjid
		)
	{
		this();
		this.flags=o_flags;
		this.jobjid=o_jobjid;
	}	
}
