/*
 * Holds an elliptic curve, curve, and a point, Q, as a variant of M_KeyType_Data. curve comes
 * before Q in both the unmarshalling constructor and marshall, which fixes the layout. Both fields
 * must be non-null to marshall and are printed without null checks; equality, hashing and cloning
 * go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_ECPublic extends M_KeyType_Data implements Marshallable {

	public M_EllipticCurve curve;
	public M_ECPoint Q;

	public M_KeyType_Data_ECPublic() {
	}

	public M_KeyType_Data_ECPublic(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		curve = new M_EllipticCurve (uctx);
		Q = new M_ECPoint (uctx);
	}

	public M_KeyType_Data_ECPublic(M_EllipticCurve curve, M_ECPoint Q) {
		this();
		this.curve = curve;
		this.Q = Q;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// Accepts -1 from the untagged overload or one of four tags, 44, 46, 49 and 54, which
		// share this layout; tag 45 throws.
		if (__last_tag != -1 && __last_tag != 44 && __last_tag != 46 && __last_tag != 49 && __last_tag != 54) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_ECPublic, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == curve) {
			throw new MarshallTypeError ("Field curve of M_KeyType_Data_ECPublic must not be null");
		}
		curve.marshall(mctx);
		// curve has already been written by the time a null Q is caught here.
		if (null == Q) {
			throw new MarshallTypeError ("Field Q of M_KeyType_Data_ECPublic must not be null");
		}
		Q.marshall(mctx);
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".curve");
		curve.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".Q");
		Q.printout(pctx);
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
