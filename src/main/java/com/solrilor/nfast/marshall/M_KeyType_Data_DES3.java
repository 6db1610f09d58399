/*
 * Wraps one M_DES3Key, k, as a variant of M_KeyType_Data that is read from an UnmarshallContext,
 * written to a MarshallContext and printed under the label .k. The unmarshalling constructor and
 * marshall each handle only k, so a new field must be added to both at the same position.
 * Equality, hashing and cloning are handed to MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DES3 extends M_KeyType_Data implements Marshallable {

	public M_DES3Key k;

	public M_KeyType_Data_DES3() {
	}

	public M_KeyType_Data_DES3(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		k = new M_DES3Key (uctx);
	}

	public M_KeyType_Data_DES3(M_DES3Key k) {
		this();
		this.k = k;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// The one-argument marshall passes -1, which skips this check; otherwise only tag 12 is
		// accepted, so a call with 5 throws with "(got 5)".
		if (__last_tag != -1 && __last_tag != 12) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DES3, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == k) {
			throw new MarshallTypeError ("Field k of M_KeyType_Data_DES3 must not be null");
		}
		k.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".k");
		k.printout(pctx);
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return MarshallContext.equals(this,obj); }
	public int hashCode()
	{ return MarshallContext.hashCode(this); }
	public Object clone()
	{ return MarshallContext.clone(this); }
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

}
