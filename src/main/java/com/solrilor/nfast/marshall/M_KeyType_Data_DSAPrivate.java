/*
 * Holds a DSA discrete-log group, dlg, and a bignum, x, as a variant of M_KeyType_Data. The
 * unmarshalling constructor and marshall both handle dlg first and x second, so that order is the
 * wire layout and the two places must change together. dlg is required when marshalling, while a
 * null x is written by M_Bignum.marshallNull and printed by M_Bignum.printoutNull; equality,
 * hashing and cloning go through MarshallContext.
 */
package com.solrilor.nfast.marshall;

public class M_KeyType_Data_DSAPrivate extends M_KeyType_Data implements Marshallable {

	public M_DSADiscreteLogGroup dlg;
	public M_Bignum x;

	public M_KeyType_Data_DSAPrivate() {
	}

	public M_KeyType_Data_DSAPrivate(UnmarshallContext uctx)
		throws UnmarshallNoDataLeft, MarshallTypeError {
		dlg = new M_DSADiscreteLogGroup (uctx);
		x = new M_Bignum (uctx);
	}

	public M_KeyType_Data_DSAPrivate(M_DSADiscreteLogGroup dlg, M_Bignum x) {
		this();
		this.dlg = dlg;
		this.x = x;
	}

	public void marshall(MarshallContext mctx)
		throws MarshallTypeError {
		this.marshall(mctx, -1);
	}

	public void marshall(MarshallContext mctx, int __last_tag)
		throws MarshallTypeError {
		// Accepts -1, passed by the untagged overload, or 19; a tag such as 3 throws
		// MarshallTypeError before anything is written.
		if (__last_tag != -1 && __last_tag != 19) {
			throw new MarshallTypeError ("While marshaling variadic field M_KeyType_Data_DSAPrivate, tag not legal value (got "
				+ __last_tag + ")");
		}

		if (null == dlg) {
			throw new MarshallTypeError ("Field dlg of M_KeyType_Data_DSAPrivate must not be null");
		}
		dlg.marshall(mctx);
		if (x == null) {
			M_Bignum.marshallNull(mctx);
		} else {
			x.marshall(mctx);
		}
	}

	public void printout(PrintoutContext pctx) {
		pctx.pushIndent(".dlg");
		dlg.printout(pctx);
		pctx.popIndent();
		pctx.pushIndent(".x");
		if (x == null) {
			M_Bignum.printoutNull(pctx);
		} else {
			x.printout(pctx);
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
