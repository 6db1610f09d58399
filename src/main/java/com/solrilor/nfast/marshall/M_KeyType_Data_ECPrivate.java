/*
 * Holds an elliptic curve, curve, and a bignum, d, as a variant of M_KeyType_Data. The
 * unmarshalling constructor reads curve then d, the same order marshall writes them, so the two
 * must change together. curve is required when marshalling, while a null d is written by
 * M_Bignum.marshallNull and printed by M_Bignum.printoutNull; equality, hashing and cloning go
 * through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_ECPrivate extends M_KeyType_Data implements Marshallable {

	public M_EllipticCurve curve;
	public M_Bignum d;

	public M_KeyType_Data_ECPrivate() {
	}

	public M_KeyType_Data_ECPrivate(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		curve = new M_EllipticCurve (uctx);
		d = new M_Bignum (uctx);
	}

	public M_KeyType_Data_ECPrivate(M_EllipticCurve curve, M_Bignum d) {
		this();
		this.curve = curve;
		this.d = d;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// Four tags, 45, 47, 48 and 53, share this layout, plus -1 from the untagged overload; tag
		// 44 would throw.
		if (__last_tag != -1 && __last_tag != 45 && __last_tag != 47 && __last_tag != 48 && __last_tag != 53) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_ECPrivate, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == curve) {
			throw new MarshallTypeError ("Field curve of M_KeyType_Data_ECPrivate must not be null");
		}
		curve.marshall(mctx);
		if (d == null) {
			M_Bignum.marshallNull(mctx);
		} else {
			d.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".curve");
		curve.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".d");
		if (d == null) {
			M_Bignum.printoutNull(pctx);
		} else {
			d.printout(pctx);
		}
		pctx.popIndent();
	}

	public boolean equals(Object obj)
	{ return MarshallContext.equals(this,obj); }
	public int hashCode()
	{ return MarshallContext.hashCode(this); }
	public Object clone()
	{ return MarshallContext.clone(this); }
	/**
	 * Both static null hooks throw NullPointerException, so this type has no null encoding of its
	 * own.
	 */
	public static void marshallNull(MarshallContext m)
		throws MarshallTypeError {
		throw new NullPointerException();
	}
	public static void printoutNull(PrintoutContext p) {
		throw new NullPointerException();
	}

}
