/*
 * Represents a reply holding one M_Word, sharesleft, which is decoded by M_Word's constructor,
 * encoded by M_Word.marshall and printed as an indented nested block.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ReadSoftTokenShare extends M_Cmd_Reply implements Marshallable {




/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_ReadSoftTokenShare()
	{
	}

	public M_Cmd_Reply_ReadSoftTokenShare(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read sharesleft


		sharesleft = new M_Word(uctx);

	}

	/**
	 * The long is boxed into a fresh M_Word here, so the field is never null after this
	 * constructor.
	 */
	public M_Cmd_Reply_ReadSoftTokenShare(long sharesleft)
	{
		this();

		this.sharesleft = new M_Word(sharesleft);

	}


/***************************** INTERFACE MEMBERS ******************************/

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	/**
	 * A null sharesleft, which is possible after the no-argument constructor, goes to
	 * M_Word.marshallNull.
	 */
	public void marshall(MarshallContext mctx, int lastTag)
		throws MarshallTypeError
	{
		// Tag 194 is the only specific tag allowed; -1 skips the check.
		if (lastTag != -1 && lastTag != 194)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ReadSoftTokenShare, tag not legal value (got "
				+ lastTag + ")");

	// Write marshalling code for singleton field sharesleft

		if (sharesleft == null)
			M_Word.marshallNull(mctx);
		else
			sharesleft.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.pushIndent(".sharesleft");

	// Write printout code for field sharesleft

		if (sharesleft == null)
			M_Word.printoutNull(pctx);
		else
			sharesleft.printout(pctx);

		pctx.popIndent();

	}

	/**
	 * equals and hashCode both delegate to MarshallContext; overriding just one of them would
	 * break the pairing Java requires between the two.
	 */
	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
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

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

	public M_Word sharesleft ;

}
