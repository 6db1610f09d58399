/*
 * Holds one key data value as a reply body, read through M_KeyData's unmarshalling constructor and
 * written back by marshall. The field is required on write: a null kneti throws MarshallTypeError
 * instead of being encoded.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetKnetiPub extends M_Cmd_Reply implements Marshallable {
	public M_KeyData kneti;
	public
	M_Cmd_Reply_GetKnetiPub() { }
	public M_Cmd_Reply_GetKnetiPub(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.kneti= new M_KeyData(uctx);
	}
	public 
	M_Cmd_Reply_GetKnetiPub(M_KeyData kneti) {
		this();
		this.kneti= kneti;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// -1 and 166 are the only tags allowed; the single-argument marshall passes -1.
		if(__last_tag!= -1 && __last_tag != 166) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetKnetiPub, tag not legal value (got "+__last_tag+")");
		if(null == kneti) throw
			new MarshallTypeError("Field kneti of M_Cmd_Reply_GetKnetiPub must not be null");
		kneti.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		// The nested printout runs inside a ".kneti" indent, and popIndent must follow so that
		// later lines return to the outer level.
		pctx.pushIndent(".kneti");
		kneti.printout(pctx);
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
