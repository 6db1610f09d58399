/*
 * Result body for creating an object: a flags word, the new object's id, and an exception that
 * appears on the wire only when flags_exception is set. set_exception keeps that bit and the
 * exception field in step. Both marshall and the unmarshalling constructor decide from the bit,
 * not the field, whether an exception follows the id.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEERes_JavaSEECmdInstantiateObject 
	extends M_SEEOpType_SEERes implements Marshallable
{
	public	long 	flags;
	private static final long flags_RESERVED= 0xffff0000L;
	public final static int flags_exception= 1;
	/**
	 * Allowed bits are 0x1 plus the upper half of the low 32 bits. For example, 0x10001 passes,
	 * while 0x2 throws.
	 */
	private static final long mask_flags=
		flags_RESERVED|
		flags_exception;
	public	M_JObjID 	jobjid;
	public	M_SEEPassbackException 	exception;

	/**
	 * Passing null clears bit 0x1, and anything else sets it. For example, flags 0x10000 with a
	 * non-null exception becomes 0x10001. Returns this so calls can be chained.
	 */
	public M_SEEOpType_SEERes_JavaSEECmdInstantiateObject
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
		// Accepts no tag (-1) or 1.
		if(tag!=-1 && tag!=1) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEERes_JavaSEECmdInstantiateObject, "+
			"tag not legal value (got "+tag+")");
		}
		if((flags>=0) &&((flags & ~mask_flags)==0)) {
			marsh.stuffWord(flags);
			if(jobjid==null) {
				throw new MarshallTypeError(
					"Field jobjid"+
					" of M_SEEOpType_SEERes_JavaSEECmdInstantiateObject must not be null");
				}
			jobjid.marshall(marsh);
			
			// The bit alone decides whether exception is written, and the field is not checked
			// here. Set the exception through set_exception so the bit matches the field.
			if((flags & flags_exception)!=0) {
				exception.marshall(marsh);
			}
			return;
		}
		
		throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEERes_JavaSEECmdInstantiateObject contains unrecognized flags");
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.print(".flags= ");
		if((flags & flags_exception)!=0)
		pout.print("exception ");
		pout.print(flags);
		pout.println("");
		pout.pushIndent(".jobjid");jobjid.printout(pout);pout.popIndent();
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
	public M_SEEOpType_SEERes_JavaSEECmdInstantiateObject()
	{
	}
	public M_SEEOpType_SEERes_JavaSEECmdInstantiateObject(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		// Reads flags, then jobjid, then the exception if bit 0x1 is set. When the bit is clear,
		// exception stays null.
		flags=unm.pullWord();
		if((flags<0) || 
			((flags & ~mask_flags)!=0)) {
			throw new MarshallTypeError(
		"Field flags of M_SEEOpType_SEERes_JavaSEECmdInstantiateObject contains unrecognized flags");
		}
		jobjid=new M_JObjID(unm);
		if((flags & flags_exception)!=0) {
			exception=new M_SEEPassbackException(unm);
		}
		
	}
	/**
	 * Stores flags as given and leaves exception null. Call set_exception afterwards so the bit
	 * and the field agree.
	 */
	public M_SEEOpType_SEERes_JavaSEECmdInstantiateObject(
		long o_flags,M_JObjID o_jobjid
		)
	{
		this();
		this.flags=o_flags;
		this.jobjid=o_jobjid;
	}	
}
