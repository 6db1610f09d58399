/*
 * Holds a reply made of a flags word in which bit 0 (flags_Unchanged) is the only named flag. The
 * word is checked against the same mask on read and before write, and printout spells out the
 * named bit before the raw value.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_ProgrammingEndChunk extends M_Cmd_Reply implements Marshallable {



/********************************* FLAGS **************************************/

	public long flags = 0;
	/**
	 * Bit 0 of flags; the mask 0xffff0001L used in both checks admits it alongside bits 16–31.
	 */
	public static final int flags_Unchanged = 0x00000001;


/********************************* CONSTRUCTORS *******************************/

	public M_Cmd_Reply_ProgrammingEndChunk()
	{
	}

	public M_Cmd_Reply_ProgrammingEndChunk(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError
	{

	// Read flags
		flags = uctx.pullWord();
		// Example: flags = 0x10001 passes, while flags = 0x2 throws because bit 1 lies outside the
		// mask.
		if ((flags & ~(((long)(-1)) & 0xffff0001L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_ProgrammingEndChunk contains unrecognized flags");
		}
	}

	public M_Cmd_Reply_ProgrammingEndChunk(long flags)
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
		// Only tag 43 is valid besides -1.
		if (lastTag != -1 && lastTag != 43)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Reply_ProgrammingEndChunk, tag not legal value (got "
				+ lastTag + ")");

		if ((flags & ~(((long)(-1)) & 0xffff0001L)) != 0 ||
		    flags < 0) {
			throw new MarshallTypeError("Field flags of M_Cmd_Reply_ProgrammingEndChunk contains unrecognized flags");
		}

	// Write flags
		mctx.stuffWord(flags);
	}

	public void printout(PrintoutContext pctx)
	{


		pctx.print(".flags= ");
		// Tests bit 0 directly; flags = 1 prints ".flags= Unchanged 1".
		if ((flags & 1) != 0)
			pctx.print("Unchanged ");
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
