/*
 * Carries a key type number and a key hash, read and written in that order. Both directions
 * require type to be between 0 and 74, so an out-of-range value fails with MarshallTypeError
 * whether it comes from the wire or from a caller, and hash must be non-null to marshall.
 */
package com.solrilor.nfast.marshall;

public class M_Cmd_Reply_GetKeyInfo extends M_Cmd_Reply implements Marshallable {
	public long type=0;
	public M_KeyHash hash;
	public
	M_Cmd_Reply_GetKeyInfo() { }
	public M_Cmd_Reply_GetKeyInfo(UnmarshallContext uctx) throws UnmarshallNoDataLeft, MarshallTypeError {
		this.type= uctx.pullWord();
		if(this.type < 0 || this.type > 74)throw 
		new MarshallTypeError("Field "+
			"type of M_Cmd_Reply_GetKeyInfo must be >= 0 and < 75");
		this.hash= new M_KeyHash(uctx);
	}
	public 
	M_Cmd_Reply_GetKeyInfo(long type, M_KeyHash hash) {
		this();
		this.type= type;
		this.hash= hash;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError  {
		marshall(mctx, -1);
	}
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		// Accepts only -1 or 13 as the enclosing tag.
		if(__last_tag!= -1 && __last_tag != 13) throw
			new MarshallTypeError("While marshaling variadic field "+
				"M_Cmd_Reply_GetKeyInfo, tag not legal value (got "+__last_tag+")");
		// A type of 75 fails here even when it was set through the field-wise constructor, which
		// does no range check.
		if(type < 0 || type > 74)throw 
			new MarshallTypeError("Field "+
				"type of M_Cmd_Reply_GetKeyInfo must be >= 0 and < 75");
		mctx.stuffWord(type);
		if(null == hash) throw
			new MarshallTypeError("Field hash of M_Cmd_Reply_GetKeyInfo must not be null");
		hash.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		// Prints the name that M_KeyType.toString gives for type, followed by the raw number.
		pctx.println(".type= "+M_KeyType.toString(type)+" "+type);
		pctx.pushIndent(".hash");
		hash.printout(pctx);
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
