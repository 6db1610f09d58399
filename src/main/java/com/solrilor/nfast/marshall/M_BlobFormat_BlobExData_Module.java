/*
 * Carries one M_KMHash field, hkm, as a variant of M_BlobFormat_BlobExData. It converts that field
 * to and from the marshalled stream and prints it under an indented ".hkm" label. The unmarshall
 * constructor reads hkm directly, while marshall first checks the variant tag and rejects a null
 * hkm before writing it.
 */
package com.solrilor.nfast.marshall;

public class M_BlobFormat_BlobExData_Module
extends M_BlobFormat_BlobExData implements Marshallable
{
	public M_KMHash hkm;
	public M_BlobFormat_BlobExData_Module() { }
	public M_BlobFormat_BlobExData_Module(UnmarshallContext uctx) throws UnmarshallNoDataLeft,MarshallTypeError {
		hkm = new M_KMHash(uctx);
	}
	public M_BlobFormat_BlobExData_Module(M_KMHash hkm) {
		this();
		this.hkm = hkm;
	}
	public void marshall(MarshallContext mctx) throws MarshallTypeError {
		marshall(mctx,-1);
	}
	/**
	 * Accepts only tag 5, or the -1 passed by the one-argument overload; any other tag, such as 3,
	 * throws before anything is written to the context.
	 */
	public void marshall(MarshallContext mctx, int __last_tag) throws MarshallTypeError {
		if ( (__last_tag!=-1) && (__last_tag!=5) ) {
			throw new MarshallTypeError("While marshaling variadic field M_BlobFormat_BlobExData_Module, tag not legal value (got "+__last_tag+")");
		}
		if ( null==hkm ) {
			throw new MarshallTypeError("Field hkm of M_BlobFormat_BlobExData_Module must not be null");
		}
		hkm.marshall(mctx);
	}
	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".hkm");
		hkm.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj) { return MarshallContext.equals(this,obj); }
	public int hashCode() { return MarshallContext.hashCode(this); }
	public Object clone() { return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m) throws MarshallTypeError
		{ throw new NullPointerException(); }
	public static void printoutNull(PrintoutContext p)
		{ throw new NullPointerException(); }
}
