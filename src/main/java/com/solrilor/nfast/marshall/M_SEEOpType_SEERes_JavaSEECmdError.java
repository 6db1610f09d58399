/*
 * Result body for a failed command, holding only the passed-back exception. marshall rejects a
 * null exception and writes the exception with no flags word before it; the unmarshalling
 * constructor reads one exception back.
 */
package com.solrilor.nfast.marshall;

public class M_SEEOpType_SEERes_JavaSEECmdError 
	extends M_SEEOpType_SEERes implements Marshallable
{
	public	M_SEEPassbackException 	exception;


	public void marshall(MarshallContext marsh)
		throws MarshallTypeError
	{
		marshall(marsh,-1);
	}
	
	public void marshall(MarshallContext marsh, int tag)
		throws MarshallTypeError
	{
		// Accepts no tag (-1) or 4.
		if(tag!=-1 && tag!=4) {
			throw new MarshallTypeError(
		"While marshalling varadic field M_SEEOpType_SEERes_JavaSEECmdError, "+
			"tag not legal value (got "+tag+")");
		}
		// The null check runs before anything is written, so a rejected call writes nothing.
		if(exception==null) {
			throw new MarshallTypeError(
					"Field exception"+
					" of M_SEEOpType_SEERes_JavaSEECmdError must not be null");
				}
			exception.marshall(marsh);
			
	}
	
	public void printout(PrintoutContext pout)
	{
		pout.pushIndent(".exception");exception.printout(pout);pout.popIndent();
		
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
	public M_SEEOpType_SEERes_JavaSEECmdError()
	{
	}
	/**
	 * Nothing comes before the exception on the wire, so the first bytes read belong to the
	 * exception.
	 */
	public M_SEEOpType_SEERes_JavaSEECmdError(UnmarshallContext unm)
	throws UnmarshallNoDataLeft,MarshallTypeError
	{
		exception=new M_SEEPassbackException(unm);
	}
	public M_SEEOpType_SEERes_JavaSEECmdError(
		M_SEEPassbackException o_exception
		)
	{
		this();
		this.exception=o_exception;
	}	
}
