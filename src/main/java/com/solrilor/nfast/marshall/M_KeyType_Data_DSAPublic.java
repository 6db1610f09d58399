/*
 * Holds a DSA discrete-log group, dlg, and a bignum, y, as a variant of M_KeyType_Data. The
 * unmarshalling constructor and marshall both handle dlg first and y second, so that order is the
 * wire layout and the two places must change together. dlg is required when marshalling, while a
 * null y is written by M_Bignum.marshallNull and printed by M_Bignum.printoutNull; equality,
 * hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DSAPublic extends M_KeyType_Data implements Marshallable {

	public M_DSADiscreteLogGroup dlg;
	public M_Bignum y;

	public M_KeyType_Data_DSAPublic() {
	}

	public M_KeyType_Data_DSAPublic(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		dlg = new M_DSADiscreteLogGroup (uctx);
		y = new M_Bignum (uctx);
	}

	public M_KeyType_Data_DSAPublic(M_DSADiscreteLogGroup dlg, M_Bignum y) {
		this();
		this.dlg = dlg;
		this.y = y;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// Accepts -1, passed by the untagged overload, or 3; a tag such as 19 throws
		// MarshallTypeError before anything is written.
		if (__last_tag != -1 && __last_tag != 3) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DSAPublic, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == dlg) {
			throw new MarshallTypeError ("Field dlg of M_KeyType_Data_DSAPublic must not be null");
		}
		dlg.marshall(mctx);
		if (y == null) {
			M_Bignum.marshallNull(mctx);
		} else {
			y.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".dlg");
		dlg.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".y");
		if (y == null) {
			M_Bignum.printoutNull(pctx);
		} else {
			y.printout(pctx);
		}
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
