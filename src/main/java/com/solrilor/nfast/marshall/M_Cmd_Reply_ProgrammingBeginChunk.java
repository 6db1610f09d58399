/*
 * Wraps one M_Word field, maxblocksize, as a reply: it is decoded by M_Word's own constructor,
 * written by M_Word.marshall, and printed under an indented label.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ProgrammingBeginChunk extends M_Cmd_Reply implements Marshallable {




/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_ProgrammingBeginChunk()
	{
	}

	public M_Cmd_Reply_ProgrammingBeginChunk(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read maxblocksize


		maxblocksize = new M_Word(uctx);

	}

	/**
	 * The raw long is wrapped in a new M_Word, so callers pass a plain number.
	 */
	public M_Cmd_Reply_ProgrammingBeginChunk(long maxblocksize)
	{
		this();

		this.maxblocksize = new M_Word(maxblocksize);

	}


/***************************** INTERFACE MEMBERS ******************************/

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	/**
	 * A null maxblocksize is handed to M_Word.marshallNull rather than dereferenced.
	 */
	public void marshall(MarshallContext mctx, int lastTag)
		throws MarshallTypeError
	{
		// Tag 41 and -1 (no tag) are the only accepted values.
		if (lastTag != -1 && lastTag != 41)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ProgrammingBeginChunk, tag not legal value (got "
				+ lastTag + ")");

	// Write marshalling code for singleton field maxblocksize

		if (maxblocksize == null)
			M_Word.marshallNull(mctx);
		else
			maxblocksize.marshall(mctx);
	}

	public void printout(PrintoutContext pctx)
	{


		// pushIndent and popIndent must pair up so that the label applies only to the nested field
		// output.
		pctx.pushIndent(".maxblocksize");

	// Write printout code for field maxblocksize

		if (maxblocksize == null)
			M_Word.printoutNull(pctx);
		else
			maxblocksize.printout(pctx);

		pctx.popIndent();

	}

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

	public M_Word maxblocksize ;

}
