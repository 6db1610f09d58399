/*
 * Carries the single module field of a clear-unit command, reading it from an UnmarshallContext,
 * writing it to a MarshallContext and printing it as an indented .module entry; equality, hashing
 * and cloning are handed to MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/* M_Cmd_Args_ClearUnit - Clear the given unit */
public class M_Cmd_Args_ClearUnit extends M_Cmd_Args implements Marshallable {
	/* Module to clear */
	public M_ModuleID module;
	public M_Cmd_Args_ClearUnit() {}
	public M_Cmd_Args_ClearUnit(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.module = new M_ModuleID(uctx);
	}
	public M_Cmd_Args_ClearUnit(M_ModuleID module) {
		this();
		this.module = module;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		// Tag -1 means the call came without an enclosing variadic tag; otherwise only tag 70
		// belongs to this argument type, and any other value is rejected before anything is
		// written.
		if (_lastTag != -1 && _lastTag != 70) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_ClearUnit, tag not legal value (got " + _lastTag + ")");
		}
		if (null == module) M_ModuleID.marshallNull(mctx); else module.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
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
