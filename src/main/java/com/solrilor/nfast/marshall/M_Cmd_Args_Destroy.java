/*
 * Wraps the one key ID naming the object a destroy command acts on, reading it from an
 * UnmarshallContext, writing it to a MarshallContext and printing it under .key; equality, hashing
 * and cloning go through MarshallContext helpers.
 */
package com.solrilor.nfast.marshall;

/* M_Cmd_Args_Destroy - Destroy the given object */
public class M_Cmd_Args_Destroy extends M_Cmd_Args implements Marshallable {
	/* Object to destroy */
	public M_KeyID key;
	public M_Cmd_Args_Destroy() {}
	public M_Cmd_Args_Destroy(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.key = new M_KeyID(uctx);
	}
	public M_Cmd_Args_Destroy(M_KeyID key) {
		this();
		this.key = key;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError { this.marshall(mctx, -1); }
	public void marshall(MarshallContext mctx, int _lastTag) throws MarshallTypeError {
		// Besides -1, used when there is no enclosing variadic tag, only tag 14 is accepted for
		// this argument type.
		if (_lastTag != -1 && _lastTag != 14) {
			throw new MarshallTypeError(
				"While marshaling variadic field M_Cmd_Args_Destroy, tag not legal value (got " + _lastTag + ")");
		}
		// A null key goes to M_KeyID.marshallNull instead of being rejected here.
		if (null == key) M_KeyID.marshallNull(mctx); else key.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".key");
		if (null == key) M_KeyID.printoutNull(pctx); else key.printout(pctx);
		pctx.popIndent();
	}
	public boolean equals(Object o) { return MarshallContext.equals(this,o); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext mctx) throws MarshallTypeError { throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext pctx) { throw new NullPointerException(); }
}
