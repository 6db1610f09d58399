/*
 * Holds one command's single argument, a key identifier, and converts it to and from the word
 * stream. marshall checks the tag and writes worldid, and printout prints it under .worldid.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_TraceSEEWorld extends M_Cmd_Args implements Marshallable
{
 public M_KeyID worldid;

	public M_Cmd_Args_TraceSEEWorld() { }

	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_TraceSEEWorld(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		worldid = new M_KeyID(uctx);
		
	}

	public M_Cmd_Args_TraceSEEWorld(M_KeyID worldid)
	{
		this();
		this.worldid = worldid;
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// Apart from untagged -1, only tag 99 is accepted.
		if (__last_tag != -1 && __last_tag != 99)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_TraceSEEWorld, tag not legal value (got " + __last_tag + ")");

		// A null worldid is handed to M_KeyID.marshallNull; printout likewise uses
		// M_KeyID.printoutNull.
		if (worldid == null)
			M_KeyID.marshallNull(mctx);
		else 
			worldid.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.pushIndent(".worldid");
		if (worldid == null)
			M_KeyID.printoutNull(pctx);
		else
			worldid.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }

	/**
	 * Always throws, so a field of this type can never be marshalled or printed as null.
	 */
	public static void marshallNull(MarshallContext m) throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}
}
