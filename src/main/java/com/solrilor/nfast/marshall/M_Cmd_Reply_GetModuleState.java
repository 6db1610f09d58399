/*
 * Holds one module attribute list as a reply body, read by the UnmarshallContext constructor and
 * written by marshall. The list is required on write: a null state throws MarshallTypeError, and
 * all encoding of its contents is left to M_ModuleAttribList.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetModuleState extends M_Cmd_Reply implements Marshallable {
	public M_ModuleAttribList state;
	public
	M_Cmd_Reply_GetModuleState() { }
	public M_Cmd_Reply_GetModuleState(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.state= new M_ModuleAttribList(uctx);
	}
	public 
	M_Cmd_Reply_GetModuleState(M_ModuleAttribList state) {
		this();
		this.state= state;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Accepts only tag 152, or -1 from the no-tag overload.
		if(__last_tag!= -1 && __last_tag != 152) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetModuleState, tag not legal value (got "+__last_tag+")");
		if(null == state) throw
			new MarshallTypeError("Field state of M_Cmd_Reply_GetModuleState must not be null");
		state.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		// Nested output is indented under the ".state" label until popIndent runs.
		pctx.pushIndent(".state");
		state.printout(pctx);
		pctx.popIndent();
	}
	public boolean equals(Object obj) { return MarshallContext.equals(this, obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError { 
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) { 
		throw new NullPointerException();
	}
}
