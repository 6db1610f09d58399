/*
 * Models a reply whose only content is a flags word: the UnmarshallContext constructor reads and
 * validates it, marshall validates and writes it, and printout shows it as a number.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ProductionSetup extends M_Cmd_Reply implements Marshallable {



/********************************* FLAGS **************************************/

	public long flags = 0;


/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_ProductionSetup()
	{
	}

	public M_Cmd_Reply_ProductionSetup(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read flags
		flags = uctx.pullWord();
		// Only bits 16–31 may be set; for instance 0x00020000 is accepted, while 0x8 fails the
		// mask test.
		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_ProductionSetup contains unrecognized flags");
		}
	}

	/**
	 * No check is done here; a bad value is caught only when marshall runs.
	 */
	public M_Cmd_Reply_ProductionSetup(long flags)
	{
		this();

		this.flags = flags;

	}


/***************************** INTERFACE MEMBERS ******************************/

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int lastTag)
		throws MarshallTypeError
	{
		// -1 stands for no tag; any other tag must be 187.
		if (lastTag != -1 && lastTag != 187)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ProductionSetup, tag not legal value (got "
				+ lastTag + ")");

		if ((flags & ~(((long)(-1)) & 0xffff0000L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_ProductionSetup contains unrecognized flags");
		}

	// Write flags
		mctx.stuffWord(flags);
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

	}

	public boolean equals(Object obj)
	{
		return MarshallContext.equals(this, obj);
	}

	public int hashCode()
	{
		return MarshallContext.hashCode(this);
	}

	/**
	 * A null reference of this type cannot be encoded: this static hook always throws
	 * NullPointerException.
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

	public Object clone()
	{
		return MarshallContext.clone(this);
	}

}
