/*
 * Carries the arguments of the ClearUnitEx command: a flags word followed by a module ID, in that
 * order both when read and when written. The flags rule is checked on both paths. The
 * unmarshalling constructor checks right after reading the word, and marshall checks before
 * writing it. Flags set directly on the public field are therefore caught only when the object is
 * marshalled.
 */
package com.solrilor.nfast.marshall;

/* M_Cmd_Args_ClearUnitEx - Clear the given unit, with a flags word */
public class M_Cmd_Args_ClearUnitEx extends M_Cmd_Args implements Marshallable {
	public long flags;
	/* Module to clear */
	public M_ModuleID module;
	public M_Cmd_Args_ClearUnitEx() {}
	/**
	 * Reads the flags word, then the module ID.
	 */
	public M_Cmd_Args_ClearUnitEx(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.flags = uctx.pullWord();
		// No low bits are defined; only the upper 16 bits may be set.
		if (!(this.flags >= 0 && (this.flags & ~0xffff0000L) == 0))
			throw new MarshallTypeError("Field flags of M_Cmd_Args_ClearUnitEx contains unrecognized flags");
		// The module is read only once the flags have passed. Bad flags throw before any module
		// data is taken from the context.
		this.module = new M_ModuleID(uctx);
	}
	public M_Cmd_Args_ClearUnitEx(long flags, M_ModuleID module) {
		this();
		this.flags = flags;
		this.module = module;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		// Accepts -1, meaning no tag was given, or 200 as the tag. Any other value throws before a
		// word is written.
		if (_lastTag != -1 && _lastTag != 200) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_ClearUnitEx, tag not legal value (got " + _lastTag + ")");
		}
		// Example: 0x00010000 passes, while 0x00000001 leaves a bit outside the mask and throws. A
		// negative long fails the first test in either case.
		if (!(this.flags >= 0 && (this.flags & ~0xffff0000L) == 0))
			throw new MarshallTypeError("Field flags of M_Cmd_Args_ClearUnitEx contains unrecognized flags");
		mctx.stuffWord(this.flags);
		// A null module goes to M_ModuleID.marshallNull instead of being dereferenced.
		if (null == module) M_ModuleID.marshallNull(mctx); else module.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		pctx.print(".flags= ");
		pctx.print(this.flags);
		pctx.println("");
		pctx.pushIndent(".module");
		if (null == module) M_ModuleID.printoutNull(pctx); else module.printout(pctx);
		pctx.popIndent();
	}
	public boolean equals(Object o) { return MarshallContext.equals(this,o); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
