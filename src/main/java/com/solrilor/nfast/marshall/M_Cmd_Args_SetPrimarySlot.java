/*
 * Carries one command's arguments and moves them to and from a word stream. The unmarshalling
 * constructor reads flags, then module, then slot, and marshall writes them back in the same
 * order, so the two must change together. Both paths apply the same flags check, and printout
 * walks the fields in wire order.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Args_SetPrimarySlot extends M_Cmd_Args implements Marshallable
{
 public M_ModuleID module;
public M_Word slot;
public long flags;

	public M_Cmd_Args_SetPrimarySlot() { }

	/**
	 * Marshals with no enclosing tag; the tagged overload treats -1 as untagged.
	 */
	public void marshall(MarshallContext mctx) throws MarshallTypeError
	{
		marshall(mctx, -1);
	}

	public M_Cmd_Args_SetPrimarySlot(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError
	{
		flags = uctx.pullWord();

		// Only bits 16 to 31 may be set, because masking with ~0xffff0000L keeps every other bit.
		// For example, 0x00010000 passes, while 1, a negative value or any bit above 31 throws.
		if (flags < 0 || (flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SetPrimarySlot contains unrecognized flags");

		
		module = new M_ModuleID(uctx);
		
		slot = new M_Word(uctx);
		
	}

	public M_Cmd_Args_SetPrimarySlot(long flags,M_ModuleID module,long slot)
	{
		this();
		this.flags = flags;
		this.module = module;
		this.slot = new M_Word(slot);
	}


	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError
	{
		// A caller embedding this in a tagged union must pass 213; any other tag except -1 is
		// rejected before anything is written.
		if (__last_tag != -1 && __last_tag != 213)
			throw new MarshallTypeError("While marshaling variadic field M_Cmd_Args_SetPrimarySlot, tag not legal value (got " + __last_tag + ")");

		if (flags < 0 || (flags & ~0xffff0000L) != 0)
			throw new MarshallTypeError("Field flags of M_Cmd_Args_SetPrimarySlot contains unrecognized flags");
		mctx.stuffWord(flags);
		if (module == null)
			M_ModuleID.marshallNull(mctx);
		else 
			module.marshall(mctx);

		if (slot == null)
			M_Word.marshallNull(mctx);
		else 
			slot.marshall(mctx);

	}

	public void printout(PrintoutContext pctx)
	{
		pctx.print(".flags= ");
		pctx.print(flags);
		pctx.println("");

		pctx.pushIndent(".module");
		if (module == null)
			M_ModuleID.printoutNull(pctx);
		else
			module.printout(pctx);
		pctx.popIndent();

		pctx.pushIndent(".slot");
		if (slot == null)
			M_Word.printoutNull(pctx);
		else
			slot.printout(pctx);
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
