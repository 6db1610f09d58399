/*
 * Carries one hash field as a reply body: the UnmarshallContext constructor reads it, marshall
 * writes it back in that same single slot, and printout renders it under an indented ".hclientid"
 * label. Equality, hashing and cloning are all handed to static helpers on MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetClientHash extends M_Cmd_Reply implements Marshallable {
	public M_Hash hclientid;
	public
	M_Cmd_Reply_GetClientHash() { }
	public M_Cmd_Reply_GetClientHash(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.hclientid= new M_Hash(uctx);
	}
	public 
	M_Cmd_Reply_GetClientHash(M_Hash hclientid) {
		this();
		this.hclientid= hclientid;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		// Passing -1 makes the two-argument overload skip its tag check.
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Only -1 or 123 is accepted; any other tag, for example 5, throws MarshallTypeError
		// before anything is written.
		if(__last_tag!= -1 && __last_tag != 123) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetClientHash, tag not legal value (got "+__last_tag+")");
		if(null == hclientid) throw
			new MarshallTypeError("Field hclientid of M_Cmd_Reply_GetClientHash must not be null");
		hclientid.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".hclientid");
		hclientid.printout(pctx);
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
